/*
 * The constructor registers one layout per item type. convert then branches on the holder's view
 * type to fill either a day header or a single content row.
 */
package com.alnoto.smsplatform;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;

import java.util.List;

/**
 * Cost list: type 0 a day header (date, the day's 充值 and 消费 totals), type 1 one recharge or
 * consumption (name, amount, time).
 */
public class CostRecordAdapter extends BaseMultiItemQuickAdapter<CostRecord, BaseViewHolder> {

    public CostRecordAdapter(List<CostRecord> data) {
        super(data);
        addItemType(0, R.layout.item_cost_record_header);
        addItemType(1, R.layout.item_cost_record_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostRecord item) {
        if (helper.getItemViewType() == 0) {
            // Amounts are concatenated as received, so a null total prints as the word null after
            // its label.
            helper.setText(R.id.tv_date, item.createdDate)
                    .setText(R.id.tv_recharge, "充值 " + item.rechargeAmount)
                    .setText(R.id.tv_consume, "消费 " + item.consumeAmount);
        } else {
            // A content row must carry a costContent; a type 1 row without one throws
            // NullPointerException here.
            helper.setText(R.id.tv_name, item.costContent.name)
                    .setText(R.id.tv_amount, item.costContent.amount)
                    .setText(R.id.tv_time, item.costContent.createdTime);
        }
    }
}
