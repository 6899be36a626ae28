/*
 * Connects InitiateOrderActivity's form to its layout. The submit, area, project, address and time
 * views each call their own handler, while the text and input views are only assigned. Clickable
 * views are kept here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.alnoto.widget.CustomGridView;

/**
 * Binds the views of work.ui.InitiateOrderActivity (the repair one has its own binder) and routes
 * five clicks to it.
 */
public class InitiateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction; null afterwards marks the binding as cleared.
   */
  private InitiateOrderActivity target;

  /**
   * One kept view per click handler, which unbind needs once the activity's fields are null.
   */
  private View tvSubmitView;

  private View llAreaView;

  private View llProjectView;

  private View llAddressView;

  private View llTimeView;

  public InitiateOrderActivity_ViewBinding(InitiateOrderActivity target) {
    // Binds against the decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and the first missing or mistyped id throws
   * IllegalStateException naming the field.
   */
  public InitiateOrderActivity_ViewBinding(final InitiateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Untyped lookup, kept for unbind, then cast. The submit view calls tv_submit, a method named
    // after the id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'tv_submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: repeat taps that come before the listener's posted reset are dropped, so one
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    // Taps on the area row go to onLlAreaClicked.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onLlAreaClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAreaClicked();
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onLlProjectClicked'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    llProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlProjectClicked();
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // llAddressRoot and llAddress are separate views, and only llAddress gets a listener.
    target.llAddressRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_root, "field 'llAddressRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onLlAddressClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddressClicked();
      }
    });
    // tvAddress is typed EditText despite its prefix, so the layout must put an EditText under
    // tv_address.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTimeClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ygvGoodsPhoto must be a CustomGridView; binding assigns the field but sets no adapter.
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", CustomGridView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
  }

  @Override
  public void unbind() {
    InitiateOrderActivity target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference, so the binding no longer keeps the activity reachable.
    this.target = null;

    // The fields are nulled so the activity does not keep stale views; reads after unbind give
    // null.
    target.ivBack = null;
    target.tvSubmit = null;
    target.llArea = null;
    target.tvArea = null;
    target.llProject = null;
    target.tvProject = null;
    target.llAddressRoot = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llTime = null;
    target.tvTime = null;
    target.etName = null;
    target.etPhone = null;
    target.tvTitle = null;
    target.ygvGoodsPhoto = null;
    target.etExplain = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
