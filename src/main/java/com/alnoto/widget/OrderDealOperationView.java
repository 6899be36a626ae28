/*
 * Button row for a repair order in processing. Completing and reassigning open activities; closing
 * runs a remark-dialog flow that OrderDealOperationView2 and 3 share. The ticket comes from
 * setData and is read only when a button is tapped, so setData must be called before any tap. A
 * successful close posts RefreshWorkOrderEvent on the EventBus.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alnoto.R;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.ui.AssignOrderActivity;
import com.alnoto.work.ui.CompleteOrderActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Actions on a repair order being processed (status 2): 关闭工单, 改派 (after showDispatchView)
 * and 完成工单.
 */
public class OrderDealOperationView extends LinearLayout {
    private OrderDetail.TicketDetailBean ticket;

    public OrderDealOperationView(Context context) {
        this(context, null);
    }

    public OrderDealOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_deal_operation, this);
        // The listeners read the ticket field at click time, so a later setData call changes which
        // order they act on.
        findViewById(R.id.tv_complete).setOnClickListener(v -> CompleteOrderActivity.start(getContext(), ticket.id));
        findViewById(R.id.tv_close).setOnClickListener(v -> close(getContext(), ticket.id));
        // Reassigning also passes role and status, unlike the dispatch in OrderDealOperationView3.
        findViewById(R.id.tv_dispatch).setOnClickListener(v ->
                AssignOrderActivity.start(getContext(), ticket.projectId, ticket.id, ticket.role, ticket.status));
    }

    public void setData(OrderDetail.TicketDetailBean ticket) {
        this.ticket = ticket;
    }

    public void showDispatchView() {
        findViewById(R.id.tv_dispatch).setVisibility(VISIBLE);
    }

    public void hideClose() {
        findViewById(R.id.tv_close).setVisibility(GONE);
    }

    /**
     * The close flow of all three operation views: asks for the reason, sends repair/close, then
     * toasts "关闭成功", dismisses and posts RefreshWorkOrderEvent.
     */
    static void close(Context context, String ticketId) {
        // The dialog stays open while the request runs and is dismissed only in onNext, that is,
        // after a successful response.
        OrderDealAddRemarkDialog remarkDialog = new OrderDealAddRemarkDialog(context, new OperationDialog.CallBack() {
            @Override
            public void yes(Dialog dialog, String msg) {
                WorkBiz.close(ticketId, msg).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        ToastUtil.show("关闭成功");
                        dialog.dismiss();
                        EventBus.getDefault().post(new RefreshWorkOrderEvent());
                    }
                });
            }

            @Override
            public void no(Dialog dialog) {
            }
        });
        // Set after construction, replacing the title and hint that OrderDealAddRemarkDialog set.
        remarkDialog.setTitle("关闭工单");
        remarkDialog.setHint("请输入关闭原因");
        remarkDialog.show();
    }
}
