/*
 * Binds PaySuccessActivity's back-home button into its field and forwards its clicks to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if the bindings were already cleared.
 */
package com.alnoto.work.ui.repair;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View rlBackHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view serves as the lookup root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back_home, "field 'rlBackHome' and method 'onViewClicked'");
    target.rlBackHome = Utils.castView(view, R.id.rl_back_home, "field 'rlBackHome'", RelativeLayout.class);
    rlBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackHome = null;

    // The listener is removed after the field is nulled, through the separately kept view
    // reference.
    rlBackHomeView.setOnClickListener(null);
    rlBackHomeView = null;
  }
}
