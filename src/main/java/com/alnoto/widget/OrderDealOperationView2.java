/*
 * Button row for a repair order awaiting acceptance. The caller sets the ticket and project ids.
 * 接单 sends WorkBiz.accept and, on success, opens AcceptSuccessActivity and posts
 * RefreshWorkOrderEvent. 关闭工单 reuses OrderDealOperationView.close.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alnoto.R;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.ui.AcceptSuccessActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Actions on a repair order waiting to be accepted (status 0): 关闭工单 and 接单.
 */
public class OrderDealOperationView2 extends LinearLayout {
    private String ticketId;
    private String projectId;

    public OrderDealOperationView2(Context context) {
        this(context, null);
    }

    public OrderDealOperationView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_deal_operation2, this);
        findViewById(R.id.tv_accept).setOnClickListener(v -> accept());
        // ticketId is read at tap time, so setId must run before the user taps.
        findViewById(R.id.tv_close).setOnClickListener(v -> OrderDealOperationView.close(getContext(), ticketId));
    }

    /**
     * The ticket id; View.setId(int) is untouched.
     */
    public void setId(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * projectId is used only to open AcceptSuccessActivity after a successful accept.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void hideClose() {
        findViewById(R.id.tv_close).setVisibility(GONE);
    }

    private void accept() {
        WorkBiz.accept(ticketId).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                // Only a successful response opens the success screen and triggers the list
                // refresh.
                AcceptSuccessActivity.start(getContext(), projectId, ticketId);
                EventBus.getDefault().post(new RefreshWorkOrderEvent());
            }
        });
    }
}
