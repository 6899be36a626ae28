/*
 * Connects the repair OrderDetailFragment's fields to its layout and sends two clicks to it: the
 * phone row to onViewClicked and the visit row to clickVisit. Every other view is only assigned,
 * typed by its widget class. unbind clears those fields, detaches both listeners and drops the
 * fragment reference.
 */
package com.alnoto.work.fragment.repair;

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
import com.alnoto.widget.VisitRecordView;

/**
 * Binds the repair OrderDetailFragment (not the one in work.fragment, which has its own binder).
 * Every view is required, so fragment_order_detail must contain all of these ids.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Kept so unbind can detach the two listeners after the fragment's fields are nulled.
   */
  private View rlPhoneView;

  private View llVisitView;

  /**
   * target is final for the anonymous listeners. The lookups run in the order written, and the
   * first missing id stops binding with IllegalStateException.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up untyped, kept in rlPhoneView and only then cast, because the listener and unbind
    // need the same view object.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // Debounced: a second tap that comes before the listener's posted reset runs is ignored, so a
    // quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_order_position2, "field 'tvOrderPosition2'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_area_type, "field 'tvAreaType'", TextView.class);
    target.tvOrderPosition = Utils.findRequiredViewAsType(source, R.id.tv_order_position, "field 'tvOrderPosition'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvOrderProject = Utils.findRequiredViewAsType(source, R.id.tv_order_project, "field 'tvOrderProject'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.visitRecordView = Utils.findRequiredViewAsType(source, R.id.visit_record_view, "field 'visitRecordView'", VisitRecordView.class);
    // deal1, deal2 and deal3 have three separate widget classes, and each id must hold that class
    // or a subclass, or the type check throws.
    target.deal1 = Utils.findRequiredViewAsType(source, R.id.deal1, "field 'deal1'", OrderDealOperationView.class);
    target.deal2 = Utils.findRequiredViewAsType(source, R.id.deal2, "field 'deal2'", OrderDealOperationView2.class);
    // Taps on the visit row go to clickVisit.
    view = Utils.findRequiredView(source, R.id.ll_visit, "field 'llVisit' and method 'clickVisit'");
    target.llVisit = Utils.castView(view, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    llVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVisit();
      }
    });
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    // Custom widgets bind like any other view; only the class that is checked differs.
    target.orderDealInfoView = Utils.findRequiredViewAsType(source, R.id.orderDealInfoView, "field 'orderDealInfoView'", OrderDealInfoView.class);
    target.payListView = Utils.findRequiredViewAsType(source, R.id.payListView, "field 'payListView'", PayListView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", CommentView.class);
    // Only the field is assigned here; no adapter or layout manager is set during binding.
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.deal3 = Utils.findRequiredViewAsType(source, R.id.deal3, "field 'deal3'", OrderDealOperationView3.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Containers such as rlPay, rlSubscribeTime, rlPatrolNum and rlAreaNum are bound as plain
    // fields with no click handling.
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.rlSubscribeTime = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_time, "field 'rlSubscribeTime'", RelativeLayout.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.rlPatrolNum = Utils.findRequiredViewAsType(source, R.id.rl_patrol_num, "field 'rlPatrolNum'", RelativeLayout.class);
    target.rlAreaNum = Utils.findRequiredViewAsType(source, R.id.rl_area_num, "field 'rlAreaNum'", RelativeLayout.class);
    target.tvPatrolNum = Utils.findRequiredViewAsType(source, R.id.tv_patrol_num, "field 'tvPatrolNum'", TextView.class);
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.llPayList = Utils.findRequiredViewAsType(source, R.id.ll_pay_list, "field 'llPayList'", LinearLayout.class);
    // Last lookup; a missing tv_report_time2 still fails the whole binding even when every earlier
    // id exists.
    target.tvReportTime2 = Utils.findRequiredViewAsType(source, R.id.tv_report_time2, "field 'tvReportTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here lets the fragment be collected even while this binding object is
    // still referenced.
    this.target = null;

    // Nulling every field stops the fragment from holding views of a destroyed layout; after
    // unbind the fields read as null.
    target.tvStatus = null;
    target.rlPhone = null;
    target.tvOrderNo = null;
    target.tvOrderPosition2 = null;
    target.tvOrderName = null;
    target.tvAreaType = null;
    target.tvOrderPosition = null;
    target.tvPriority = null;
    target.tvOrderProject = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.visitRecordView = null;
    target.deal1 = null;
    target.deal2 = null;
    target.llVisit = null;
    target.llTimeout = null;
    target.tvTimeout = null;
    target.orderDealInfoView = null;
    target.payListView = null;
    target.commentView = null;
    target.recyclerViewImages = null;
    target.deal3 = null;
    target.tvTitle = null;
    target.rlPay = null;
    target.rlSubscribeTime = null;
    target.tvReportTime = null;
    target.rlPatrolNum = null;
    target.rlAreaNum = null;
    target.tvPatrolNum = null;
    target.tvAreaNum = null;
    target.tvLocationType = null;
    target.llPayList = null;
    target.tvReportTime2 = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    llVisitView.setOnClickListener(null);
    llVisitView = null;
  }
}
