/*
 * Connects SearchWorkOrderActivity's fields to its layout by id and routes taps on the cancel text
 * to onViewClicked. unbind undoes both and works once only; any later call throws.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class SearchWorkOrderActivity_ViewBinding implements Unbinder {
  private SearchWorkOrderActivity target;

  private View tvCancelView;

  public SearchWorkOrderActivity_ViewBinding(SearchWorkOrderActivity target) {
    // Looks the ids up in the window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SearchWorkOrderActivity_ViewBinding(final SearchWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Clicks that come right after an accepted one are ignored, so a double tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchWorkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etSearch = null;
    target.llSearch = null;
    target.empty = null;

    // Only the cancel view has a listener to remove; the other views were only looked up.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
