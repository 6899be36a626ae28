/*
 * Butter Knife binding for CostRecordsActivity. The constructor looks up the list and the two
 * label views in the given root. It routes clicks on the type and date rows to onViewClicked,
 * which switches on the clicked view's id. unbind nulls those fields, detaches both listeners and
 * clears the target, so a second unbind throws IllegalStateException.
 */
package com.alnoto.smsplatform;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class CostRecordsActivity_ViewBinding implements Unbinder {
  private CostRecordsActivity target;

  private View llTypeView;

  private View llDateView;

  /**
   * Binds against the whole window's decor view, so every required id must already be in the
   * activity's layout, or the lookup throws.
   */
  public CostRecordsActivity_ViewBinding(CostRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostRecordsActivity_ViewBinding(final CostRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can tell the type row from the date row by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvType = null;
    target.tvDate = null;

    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
