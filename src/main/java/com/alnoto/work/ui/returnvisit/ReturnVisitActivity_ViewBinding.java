/*
 * Connects ReturnVisitActivity's annotated fields and click handlers to views in its layout, and
 * later removes them again. The constructor looks up each view by id and assigns the six display
 * fields. It attaches debounced click listeners to the three picker rows and the commit button,
 * and keeps each clickable view so that unbind can detach it. unbind clears the activity fields
 * and the listeners, and it may be called only once.
 */
package com.alnoto.work.ui.returnvisit;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class ReturnVisitActivity_ViewBinding implements Unbinder {
  private ReturnVisitActivity target;

  private View view7f0901a7;

  private View view7f0901a9;

  private View view7f0901ac;

  private View view7f090317;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before binding.
   */
  public ReturnVisitActivity_ViewBinding(ReturnVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnVisitActivity_ViewBinding(final ReturnVisitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.etVisit = Utils.findRequiredViewAsType(source, R.id.et_visit, "field 'etVisit'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.radioComplete = Utils.findRequiredViewAsType(source, R.id.radio_complete, "field 'radioComplete'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    view7f0901a7 = view;
    // The three row listeners all pass the clicked view to onViewClicked, which switches on its
    // id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_level, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_way, "method 'onViewClicked'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button gets its own listener calling clickCommit, so it never goes through the
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'clickCommit'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnVisitActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWay = null;
    target.tvDate = null;
    target.tvLevel = null;
    target.etVisit = null;
    target.etDescribe = null;
    target.radioComplete = null;

    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
