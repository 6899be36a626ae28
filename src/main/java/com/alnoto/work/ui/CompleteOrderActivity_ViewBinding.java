/*
 * Binds CompleteOrderActivity's five views by id and routes clicks on the complete and cost texts
 * to tv_complete and tv_cost; the grid, remark field and list are bound without listeners. unbind
 * clears the activity's fields and the two listeners, and throws if it is called again.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.alnoto.widget.CustomGridView;

public class CompleteOrderActivity_ViewBinding implements Unbinder {


  private CompleteOrderActivity target;

  /**
   * Kept only so unbind can detach the listener on the complete text; the next field does the same
   * for the cost text.
   */
  private View view7f0801f1;

  private View view7f0801f6;

  public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteOrderActivity_ViewBinding(final CompleteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'tv_complete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'tvCost' and method 'tv_cost'");
    target.tvCost = Utils.castView(view, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cost();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Views without click handlers need no stored reference here; nulling the activity's field in
    // unbind is enough for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.ygvGoodsPhoto = null;
    target.tvComplete = null;
    target.tvCost = null;
    target.etRemark = null;
    target.recyclerView = null;

    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
  }
}
