/*
 * Binds the views of InitiateOrderActivity's layout into that activity's fields and routes clicks
 * on five of them to its handler methods, using Butterknife's helpers. The constructor looks up
 * each id under a root view, casts the result, and attaches a debouncing click listener wherever a
 * handler exists. It also keeps each clicked view in its own field, so unbind can detach the
 * listener later. unbind can run only once: it clears every bound field on the activity and
 * removes the five listeners.
 */
package com.alnoto.work.ui.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class InitiateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private InitiateOrderActivity target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners even
   * after the activity's own fields have been nulled.
   */
  private View llProjectView;

  private View llTimeView;

  private View tvSubmitView;

  private View tvEventTypeView;

  private View scanView;

  public InitiateOrderActivity_ViewBinding(InitiateOrderActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateOrderActivity_ViewBinding(final InitiateOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type; the quoted description becomes part of that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // One local is reused for every view that needs both a field and a click listener: it is found
    // once, cast into the field, saved for unbind, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onLlProjectClicked'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    llProjectView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlProjectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTimeClicked();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The submit handler and the tvSubmit field are bound to the view with id tv_right.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSubmit' and method 'tv_submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_right, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.llAddressRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_root, "field 'llAddressRoot'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_eventType, "field 'tvEventType' and method 'selectEventType'");
    target.tvEventType = Utils.castView(view, R.id.tv_eventType, "field 'tvEventType'", TextView.class);
    tvEventTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEventType();
      }
    });
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'picRecyclerView'", RecyclerView.class);
    // The scan icon is bound only for its click, so the activity gets no field for it and unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    InitiateOrderActivity target = this.target;
    // The target is captured and then nulled first, so a second call throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llAddress = null;
    target.llProject = null;
    target.llTime = null;
    target.etPhone = null;
    target.etName = null;
    target.etExplain = null;
    target.tvAddress = null;
    target.tvProject = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.llAddressRoot = null;
    target.etTitle = null;
    target.radioGroup = null;
    target.tvEventType = null;
    target.picRecyclerView = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer keep it reachable.
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvEventTypeView.setOnClickListener(null);
    tvEventTypeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
