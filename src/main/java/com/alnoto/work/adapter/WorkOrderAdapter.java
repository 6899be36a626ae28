/*
 * One adapter serves three backlog layouts, chosen by the caller's layoutResId. type records which
 * backlog screen the list belongs to and is used only when opening a decoration detail. convert
 * fills the common fields and sets the timeout only where the layout has that view. openDetail is
 * package-visible so SearchOrderAdapter shares the same routing.
 */
package com.alnoto.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.entity.PropertyMatterList;
import com.alnoto.work.ui.DecorateOrderDetailActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;

import java.util.List;

/**
 * Backlog rows in one of item_work_order / item_work_order_overtime / item_work_order_supervise.
 * tv_timeout exists only in the last two. A row tap opens the decoration detail (with the backlog
 * type) when ticketType is "2", else the repair detail.
 */
public class WorkOrderAdapter extends BaseQuickAdapter<PropertyMatterList.RecordsBean, BaseViewHolder> {
    /**
     * Backlog screen type, fixed at construction and passed on to DecorateOrderDetailActivity.
     */
    private int mType;

    public WorkOrderAdapter(List<PropertyMatterList.RecordsBean> data, int layoutResId, int type) {
        super(layoutResId, data);
        mType = type;
        // The item is looked up in mData at tap time, so the list as it is now is used.
        setOnItemClickListener((adapter, view, position) ->
                openDetail(view.getContext(), mData.get(position).ticketId, mData.get(position).ticketType, mType));
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyMatterList.RecordsBean item) {
        helper.setText(R.id.tv_title, item.info)
                .setText(R.id.tv_status, item.ticketStatus)
                .setText(R.id.tv_order_no, item.ticketId)
                .setText(R.id.tv_submit_people, item.submitPeople)
                .setText(R.id.tv_submit_time, item.submitTime)
                .setText(R.id.tv_priority, item.priority);
        // getView gives null in item_work_order, so the timeout is set only in the overtime and
        // supervise layouts.
        if (helper.getView(R.id.tv_timeout) != null) {
            helper.setText(R.id.tv_timeout, item.timeout);
        }
    }

    /** ticketType "2" is 装修管理; type is the backlog screen type the decoration detail returns to. */
    static void openDetail(Context context, String ticketId, String ticketType, int type) {
        // TextUtils.equals is null-safe, so a missing ticketType falls through to the repair
        // detail.
        if (TextUtils.equals("2", ticketType)) {
            DecorateOrderDetailActivity.start(context, ticketId, type);
        } else {
            OrderDetailActivity.start(context, ticketId);
        }
    }
}
