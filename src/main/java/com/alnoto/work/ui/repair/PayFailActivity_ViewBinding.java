/*
 * Wires PayFailActivity's two buttons into its fields and to their click handlers through
 * Butterknife's debouncing listener. The constructor keeps each clicked view so unbind can detach
 * its listener after clearing the activity's fields. unbind throws if it is called a second time.
 */
package com.alnoto.work.ui.repair;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View rlAtOnceView;

  private View rlDelayView;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming both the field and the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_at_once, "field 'rlAtOnce' and method 'onRlAtOnceClicked'");
    target.rlAtOnce = Utils.castView(view, R.id.rl_at_once, "field 'rlAtOnce'", RelativeLayout.class);
    rlAtOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAtOnceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delay, "field 'rlDelay' and method 'onRlDelayClicked'");
    target.rlDelay = Utils.castView(view, R.id.rl_delay, "field 'rlDelay'", RelativeLayout.class);
    rlDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlDelayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    // The target is nulled before anything else, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAtOnce = null;
    target.rlDelay = null;

    // Removing the listeners releases the activity that the anonymous listeners capture.
    rlAtOnceView.setOnClickListener(null);
    rlAtOnceView = null;
    rlDelayView.setOnClickListener(null);
    rlDelayView = null;
  }
}
