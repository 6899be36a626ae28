/*
 * Multi-type adapter in which each OrderRecord's getItemType picks the layout: 0 for
 * item_order_record, 1 for item_order_record_add. Only type 0 rows have text bound. The click
 * listener set in the constructor checks the tapped item's type and forwards only type 1 taps to
 * the remark listener.
 */
package com.alnoto.work.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.entity.OrderRecord;

import java.util.List;

/**
 * Handling record timeline: type 0 rows are records, type 1 is the trailing "添加备注" row whose tap
 * calls AddRemarkListener.addRemark().
 */
public class OrderRecordAdapter extends BaseMultiItemQuickAdapter<OrderRecord, BaseViewHolder> {
    private AddRemarkListener mAddRemarkListener;

    public OrderRecordAdapter(List<OrderRecord> data) {
        super(data);
        // Only types 0 and 1 have a layout registered here.
        addItemType(0, R.layout.item_order_record);
        addItemType(1, R.layout.item_order_record_add);
        setOnItemClickListener((adapter, view, position) -> {
            // A tap before setAddRemarkListener is ignored, not queued.
            if (mData.get(position).getItemType() == 1 && mAddRemarkListener != null) {
                mAddRemarkListener.addRemark();
            }
        });
    }

    public void setAddRemarkListener(AddRemarkListener addRemarkListener) {
        mAddRemarkListener = addRemarkListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecord item) {
        // Type 1 rows keep the static text of their layout; no item data is shown in them.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_info, item.info)
                    .setText(R.id.tv_process_name, item.processName)
                    .setText(R.id.tv_process_time, item.processTime);
        }
    }

    public interface AddRemarkListener {
        void addRemark();
    }
}
