/*
 * Binds each view field of BackLogFragment from the inflated layout and routes clicks on
 * iv_operation to operation(); unbind clears the fields and the listener so the fragment can be
 * released.
 */
package com.alnoto.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui9Calendar;
import com.necer.view.WeekBar;
import com.alnoto.R;
import com.alnoto.widget.MonthSelectView;

public class BackLogFragment_ViewBinding implements Unbinder {
  private BackLogFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivOperationView;

  @UiThread
  public BackLogFragment_ViewBinding(final BackLogFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has the wrong type.
    target.recyclerViewCalendar = Utils.findRequiredViewAsType(source, R.id.recyclerView_calendar, "field 'recyclerViewCalendar'", RecyclerView.class);
    target.swipeCalendar = Utils.findRequiredViewAsType(source, R.id.swipe_calendar, "field 'swipeCalendar'", SwipeRefreshLayout.class);
    target.miui9Calendar = Utils.findRequiredViewAsType(source, R.id.miui9Calendar, "field 'miui9Calendar'", Miui9Calendar.class);
    target.llChangeMonth = Utils.findRequiredViewAsType(source, R.id.ll_change_month, "field 'llChangeMonth'", LinearLayout.class);
    // Found and cast in two steps because the same view supplies both the field and the click
    // target.
    View view = Utils.findRequiredView(source, R.id.iv_operation, "field 'ivOperation' and method 'operation'");
    target.ivOperation = Utils.castView(view, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    ivOperationView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.operation();
      }
    });
    target.monthSelectView = Utils.findRequiredViewAsType(source, R.id.month_select_view, "field 'monthSelectView'", MonthSelectView.class);
    target.weekBar = Utils.findRequiredViewAsType(source, R.id.week_bar, "field 'weekBar'", WeekBar.class);
    target.recyclerViewNormal = Utils.findRequiredViewAsType(source, R.id.recyclerView_normal, "field 'recyclerViewNormal'", RecyclerView.class);
    target.swipeNormal = Utils.findRequiredViewAsType(source, R.id.swipe_normal, "field 'swipeNormal'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackLogFragment target = this.target;
    // A second unbind throws; target is cleared first so the binding stops referencing the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCalendar = null;
    target.swipeCalendar = null;
    target.miui9Calendar = null;
    target.llChangeMonth = null;
    target.ivOperation = null;
    target.monthSelectView = null;
    target.weekBar = null;
    target.recyclerViewNormal = null;
    target.swipeNormal = null;

    // The listener captures target, so removing it lets the fragment be released.
    ivOperationView.setOnClickListener(null);
    ivOperationView = null;
  }
}
