/*
 * Connects DecorateOrderInfoFragment's view fields to the views of its inflated layout and routes
 * five clicks to its methods. The constructor looks up each id in source, checks its class and
 * assigns it to the fragment's field. Clickable views are also kept here, so unbind can detach
 * them. unbind then clears the fragment's fields and the listeners, and it may run only once per
 * binding.
 */
package com.alnoto.work.fragment.decorate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.alnoto.widget.DecorateAcceptanceResultView;
import com.alnoto.widget.DecorateApprovaleResultView;
import com.alnoto.widget.DecorateProcessView;
import com.alnoto.widget.MarqueeTextView;
import com.alnoto.widget.OrderCountDownView;

/**
 * Binds the decorate order info views; every view is required, so fragment_decorate_order_info
 * must contain all of these ids.
 */
public class DecorateOrderInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private DecorateOrderInfoFragment target;

  /**
   * These five hold the clickable views themselves, so unbind can remove their listeners after the
   * fragment's fields have been set to null.
   */
  private View rlDecorateRegistrationView;

  private View rlDecorateContractView;

  private View tvOperationView;

  private View llFailView;

  private View rlPhoneView;

  /**
   * target is final because the click listeners capture it; each listener calls a no-argument
   * fragment method.
   */
  public DecorateOrderInfoFragment_ViewBinding(final DecorateOrderInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its cast.
    View view;
    // A missing id makes Utils throw IllegalStateException here, and a view of another class fails
    // the type check the same way; the quoted text names the field in that message.
    target.tvAttributeStatusName = Utils.findRequiredViewAsType(source, R.id.tv_attributeStatusName, "field 'tvAttributeStatusName'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_roomInfo, "field 'tvRoomInfo'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_buildArea, "field 'tvBuildArea'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_certNo, "field 'tvCertNo'", TextView.class);
    target.tvCreatedByName = Utils.findRequiredViewAsType(source, R.id.tv_createdByName, "field 'tvCreatedByName'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    // Clickable views are looked up untyped first, so the same view object can be kept for unbind
    // and given the listener before it is cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'operation'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset runs, so a fast double tap calls operation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation();
      }
    });
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_createdTime, "field 'tvCreatedTime'", TextView.class);
    target.tvDecorationTime = Utils.findRequiredViewAsType(source, R.id.tv_decoration_time, "field 'tvDecorationTime'", TextView.class);
    target.tvExpectedEndTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_end_time, "field 'tvExpectedEndTime'", TextView.class);
    target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", DecorateProcessView.class);
    target.approvalResultView = Utils.findRequiredViewAsType(source, R.id.approval_result_view, "field 'approvalResultView'", DecorateApprovaleResultView.class);
    target.acceptanceResultView = Utils.findRequiredViewAsType(source, R.id.acceptance_result_view, "field 'acceptanceResultView'", DecorateAcceptanceResultView.class);
    target.mMarqueeTextView = Utils.findRequiredViewAsType(source, R.id.marqueeTextView, "field 'mMarqueeTextView'", MarqueeTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Taps on the phone row go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Taps on the fail row go to failMore.
    view = Utils.findRequiredView(source, R.id.ll_fail, "field 'llFail' and method 'failMore'");
    target.llFail = Utils.castView(view, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    llFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.failMore();
      }
    });
    // Contract and registration rows call their own handlers, decorateContract and
    // decorateRegistration.
    view = Utils.findRequiredView(source, R.id.rl_decorate_contract, "field 'rlDecorateContract' and method 'decorateContract'");
    target.rlDecorateContract = Utils.castView(view, R.id.rl_decorate_contract, "field 'rlDecorateContract'", RelativeLayout.class);
    rlDecorateContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decorateContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_decorate_registration, "field 'rlDecorateRegistration' and method 'decorateRegistration'");
    target.rlDecorateRegistration = Utils.castView(view, R.id.rl_decorate_registration, "field 'rlDecorateRegistration'", RelativeLayout.class);
    rlDecorateRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decorateRegistration();
      }
    });
    // Bound as plain fields with no listeners; a layout with other classes under these ids fails
    // the cast.
    target.orderCountDownView = Utils.findRequiredViewAsType(source, R.id.order_count_down_view, "field 'orderCountDownView'", OrderCountDownView.class);
    target.llApprovalInfo = Utils.findRequiredViewAsType(source, R.id.ll_approval_info, "field 'llApprovalInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorateOrderInfoFragment target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference lets the fragment be collected even while the binding object is
    // still referenced.
    this.target = null;

    // The fields are nulled so the fragment does not keep views of a destroyed layout; reading
    // them after unbind gives null.
    target.tvAttributeStatusName = null;
    target.tvBeginTime = null;
    target.tvRoomInfo = null;
    target.tvBuildArea = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvCertNo = null;
    target.tvCreatedByName = null;
    target.tvPriority = null;
    target.tvOperation = null;
    target.tvCreatedTime = null;
    target.tvDecorationTime = null;
    target.tvExpectedEndTime = null;
    target.processView = null;
    target.approvalResultView = null;
    target.acceptanceResultView = null;
    target.mMarqueeTextView = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.llFail = null;
    target.rlDecorateContract = null;
    target.rlDecorateRegistration = null;
    target.orderCountDownView = null;
    target.llApprovalInfo = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    rlDecorateRegistrationView.setOnClickListener(null);
    rlDecorateRegistrationView = null;
    rlDecorateContractView.setOnClickListener(null);
    rlDecorateContractView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    llFailView.setOnClickListener(null);
    llFailView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
