/*
 * Connects the two clickable rows of AcceptSuccessActivity to its fields and click handlers, and
 * undoes that connection later. The constructor finds each required view, stores it in the
 * activity field, keeps its own reference and attaches a click listener that calls the matching
 * handler. unbind clears the activity fields and those listeners, and can run only once per
 * instance.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class AcceptSuccessActivity_ViewBinding implements Unbinder {
  private AcceptSuccessActivity target;

  private View rlAtOnceView;
  private View rlDelayView;

  public AcceptSuccessActivity_ViewBinding(AcceptSuccessActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptSuccessActivity_ViewBinding(final AcceptSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_at_once, "field 'rlAtOnce' and method 'onRlAtOnceClicked'");
    target.rlAtOnce = Utils.castView(view, R.id.rl_at_once, "field 'rlAtOnce'", RelativeLayout.class);
    rlAtOnceView = view;
    // The debouncing listener drops clicks that arrive too close together, so one quick double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlAtOnceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delay, "field 'rlDelay' and method 'onRlDelayClicked'");
    target.rlDelay = Utils.castView(view, R.id.rl_delay, "field 'rlDelay'", RelativeLayout.class);
    rlDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlDelayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AcceptSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAtOnce = null;
    target.rlDelay = null;

    // Removing the listeners stops their anonymous classes from keeping the activity referenced
    // after unbinding.
    rlAtOnceView.setOnClickListener(null);
    rlAtOnceView = null;
    rlDelayView.setOnClickListener(null);
    rlDelayView = null;
  }
}
