/*
 * Binds DealSuccessActivity's two layouts by id and makes clicks on them call onRlAtOnceClicked
 * and onRlDelayClicked. Both views are also stored here so unbind can detach their listeners;
 * unbind works once, then throws IllegalStateException.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class DealSuccessActivity_ViewBinding implements Unbinder {


  private DealSuccessActivity target;

  private View view7f080169;

  private View view7f080170;

  public DealSuccessActivity_ViewBinding(DealSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealSuccessActivity_ViewBinding(final DealSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is absent from the view tree,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_at_once, "field 'rlAtOnce' and method 'onRlAtOnceClicked'");
    target.rlAtOnce = Utils.castView(view, R.id.rl_at_once, "field 'rlAtOnce'", RelativeLayout.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAtOnceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delay, "field 'rlDelay' and method 'onRlDelayClicked'");
    target.rlDelay = Utils.castView(view, R.id.rl_delay, "field 'rlDelay'", RelativeLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlDelayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a repeated unbind throws instead of clearing the views a second time.
    this.target = null;

    target.rlAtOnce = null;
    target.rlDelay = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
