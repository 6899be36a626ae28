/*
 * Assigns DecorateOrderDetailActivity's tabLayout and viewPager from the activity's views and
 * nulls them on unbind; no clicks are wired.
 */
package com.alnoto.work.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs and pager of DecorateOrderDetailActivity.
 */
public class DecorateOrderDetailActivity_ViewBinding implements Unbinder {
  private DecorateOrderDetailActivity target;

  /**
   * Delegates to the two-argument constructor, which does all the lookups.
   */
  public DecorateOrderDetailActivity_ViewBinding(DecorateOrderDetailActivity target) {
    // Binds against the decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateOrderDetailActivity_ViewBinding(DecorateOrderDetailActivity target, View source) {
    this.target = target;

    // Both ids are required: a layout lacking tabLayout or viewPager, or holding other classes
    // there, fails binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DecorateOrderDetailActivity target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
