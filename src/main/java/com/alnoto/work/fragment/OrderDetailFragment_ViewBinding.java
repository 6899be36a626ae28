/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the phone
 * row's click to onViewClicked. The constructor runs during ButterKnife.bind: it looks up each id
 * in source and fails at once if a view is missing or has the wrong type. unbind reverses the work
 * by clearing every field and removing the click listener, and it may run only once.
 */
package com.alnoto.work.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.alnoto.widget.CommentView;
import com.alnoto.widget.OrderDealInfoView;
import com.alnoto.widget.OrderDealOperationView;
import com.alnoto.widget.OrderDealOperationView2;
import com.alnoto.widget.OrderDealOperationView3;
import com.alnoto.widget.PayListView;

/**
 * Holds the target only from construction until unbind; a null target means the bindings are
 * already cleared.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Kept apart from target.rlPhone so that unbind can still remove the listener after that field
   * has been set to null.
   */
  private View rlPhoneView;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the id is absent from source
    // or the view has another type.
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tv_cui_ban, "field 'tvCuiBan'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // rl_phone is first looked up without a type because the same view backs both the field and
    // the click method; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap opens only one
    // confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPosition = Utils.findRequiredViewAsType(source, R.id.tv_order_position, "field 'tvOrderPosition'", TextView.class);
    target.tvOrderPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_order_position2, "field 'tvOrderPosition2'", TextView.class);
    target.tvOrderProject = Utils.findRequiredViewAsType(source, R.id.tv_order_project, "field 'tvOrderProject'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportTime2 = Utils.findRequiredViewAsType(source, R.id.tv_report_time2, "field 'tvReportTime2'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.deal3 = Utils.findRequiredViewAsType(source, R.id.deal3, "field 'deal3'", OrderDealOperationView3.class);
    target.deal2 = Utils.findRequiredViewAsType(source, R.id.deal2, "field 'deal2'", OrderDealOperationView2.class);
    target.deal1 = Utils.findRequiredViewAsType(source, R.id.deal1, "field 'deal1'", OrderDealOperationView.class);
    target.orderDealInfoView = Utils.findRequiredViewAsType(source, R.id.orderDealInfoView, "field 'orderDealInfoView'", OrderDealInfoView.class);
    target.llPayList = Utils.findRequiredViewAsType(source, R.id.ll_pay_list, "field 'llPayList'", LinearLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.payListView = Utils.findRequiredViewAsType(source, R.id.payListView, "field 'payListView'", PayListView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", CommentView.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping the old view hierarchy reachable; any
    // later use of these fields before the next bind throws NullPointerException.
    target.tvTimeout = null;
    target.tvTitle = null;
    target.tvCuiBan = null;
    target.tvContent = null;
    target.recyclerViewImages = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvOrderNo = null;
    target.tvOrderName = null;
    target.tvOrderPosition = null;
    target.tvOrderPosition2 = null;
    target.tvOrderProject = null;
    target.tvReportTime = null;
    target.tvReportTime2 = null;
    target.tvStatus = null;
    target.tvPriority = null;
    target.deal3 = null;
    target.deal2 = null;
    target.deal1 = null;
    target.orderDealInfoView = null;
    target.llPayList = null;
    target.rlPay = null;
    target.payListView = null;
    target.commentView = null;
    target.llTimeout = null;
    target.tv = null;

    // Removing the listener drops the view's reference to the anonymous click handler and, through
    // it, to the fragment.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
