/*
 * Button row for a repair order awaiting dispatch. 派单 opens AssignOrderActivity with the project
 * and ticket ids, and 关闭工单 runs the close flow shared from OrderDealOperationView.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alnoto.R;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.ui.AssignOrderActivity;

/**
 * Actions on a repair order waiting to be dispatched (status 1): 关闭工单 and 派单.
 */
public class OrderDealOperationView3 extends LinearLayout {
    private OrderDetail.TicketDetailBean ticket;

    public OrderDealOperationView3(Context context) {
        this(context, null);
    }

    public OrderDealOperationView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_deal_operation3, this);
        // Reads the ticket set by setData at tap time. It passes only projectId and id, unlike the
        // reassign call in OrderDealOperationView.
        findViewById(R.id.tv_dispatch).setOnClickListener(v ->
                AssignOrderActivity.start(getContext(), ticket.projectId, ticket.id));
        findViewById(R.id.tv_close).setOnClickListener(v -> OrderDealOperationView.close(getContext(), ticket.id));
    }

    public void setData(OrderDetail.TicketDetailBean ticket) {
        this.ticket = ticket;
    }
}
