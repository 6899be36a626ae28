/*
 * Connects a FilterView to the views inside it: each required view is looked up by id under the
 * source view and stored in a field of the FilterView, and three of them get click listeners that
 * forward to the FilterView's handler methods. unbind clears those fields and listeners, and may
 * run only once per binding.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FilterView target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the FilterView's
   * fields are cleared.
   */
  private View viewTvReset;

  private View viewLl1;

  private View viewLl;

  public FilterView_ViewBinding(FilterView target) {
    // The FilterView itself is the root searched for the child ids.
    this(target, target);
  }

  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onLl1Clicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLl1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onLlClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    viewLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlClicked();
      }
    });
    target.typeFlowlayout = Utils.findRequiredViewAsType(source, R.id.type_flowlayout, "field 'typeFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;
    target.tvLogin = null;
    target.tvReset = null;
    target.ll1 = null;
    target.ll = null;
    target.typeFlowlayout = null;

    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
  }
}
