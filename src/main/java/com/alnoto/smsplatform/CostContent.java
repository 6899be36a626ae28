package com.alnoto.smsplatform;

/**
 * One recharge or consumption of a day.
 */
public class CostContent {

    /**
     * 0 充值, 1 消费
     */
    public int type;
    public String name;
    public String amount;
    public String createdTime;

}
