/*
 * One class serves both row kinds. A header uses the date and amount fields and leaves costContent
 * null; a content row uses only costContent. getItemType hands type to the multi-item adapter.
 */
package com.alnoto.smsplatform;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the cost list: type 0 a day header (date and the day's totals), type 1 one content row.
 */
public class CostRecord implements MultiItemEntity {

    public int type;
    public String createdDate;
    public String consumeAmount;
    public String rechargeAmount;
    public CostContent costContent;

    public CostRecord(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
