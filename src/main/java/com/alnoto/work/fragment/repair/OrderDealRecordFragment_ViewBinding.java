/*
 * Assigns the repair OrderDealRecordFragment's recyclerView field from its layout and clears it
 * again on unbind; there are no click listeners to detach.
 */
package com.alnoto.work.fragment.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnoto.R;

/**
 * Binds the record list of the repair OrderDealRecordFragment.
 */
public class OrderDealRecordFragment_ViewBinding implements Unbinder {
  private OrderDealRecordFragment target;

  public OrderDealRecordFragment_ViewBinding(OrderDealRecordFragment target, View source) {
    this.target = target;

    // A layout without a RecyclerView under the id recyclerView fails here with
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDealRecordFragment target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
