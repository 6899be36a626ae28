/*
 * Amounts and times stay strings and are shown as received by CostRecordAdapter.
 */
package com.alnoto.smsplatform;

/**
 * One recharge or consumption of a day.
 */
public class CostContent {

    public String name;
    public String amount;
    public String createdTime;

}
