/*
 * Binds BottomSelectDialog's recyclerView and tv_cancel from a source view and routes debounced
 * clicks on tv_cancel to onTvCancelClicked. unbind clears both fields and the click listener, and
 * throws if called a second time.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class BottomSelectDialog_ViewBinding implements Unbinder {
  private BottomSelectDialog target;

  private View view7f090304;

  public BottomSelectDialog_ViewBinding(BottomSelectDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BottomSelectDialog_ViewBinding(final BottomSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BottomSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCancel = null;

    view7f090304.setOnClickListener(null);
    view7f090304 = null;
  }
}
