/*
 * Gson parses the month into days. Each Cost holds its totals and its own list of CostContent,
 * which match CostRecord's header and content rows.
 */
package com.alnoto.smsplatform;

import java.util.List;

/**
 * Cost records of a month (sms/record/listYygRecords), one Cost per day.
 */
public class CostRecordResult {

    public List<Cost> list;

    public static class Cost {
        public String createdDate;
        public String consumeAmount;
        public String rechargeAmount;
        public List<CostContent> list;
    }
}
