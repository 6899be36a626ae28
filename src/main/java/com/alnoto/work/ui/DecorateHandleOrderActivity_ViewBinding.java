/*
 * Wires DecorateHandleOrderActivity's views and clicks. Each listed id is looked up in the given
 * root view and stored in the matching field. The decision row and the confirm button get
 * debounced click listeners that call onViewClicked and confirm. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;
import com.alnoto.widget.CustomGridView;

public class DecorateHandleOrderActivity_ViewBinding implements Unbinder {
  private DecorateHandleOrderActivity target;

  private View llDecideOperationView;

  private View tvConfirmView;

  public DecorateHandleOrderActivity_ViewBinding(DecorateHandleOrderActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateHandleOrderActivity_ViewBinding(final DecorateHandleOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.tvDecide = Utils.findRequiredViewAsType(source, R.id.tv_decide, "field 'tvDecide'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_decide_operation, "field 'llDecideOperation' and method 'onViewClicked'");
    target.llDecideOperation = Utils.castView(view, R.id.ll_decide_operation, "field 'llDecideOperation'", LinearLayout.class);
    // The view is kept so unbind can remove its listener later.
    llDecideOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvApprovalSuggest = Utils.findRequiredViewAsType(source, R.id.tv_approval_suggest, "field 'tvApprovalSuggest'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.tvDecideName = Utils.findRequiredViewAsType(source, R.id.tv_decide_name, "field 'tvDecideName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    DecorateHandleOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDecide = null;
    target.llDecideOperation = null;
    target.tvApprovalSuggest = null;
    target.etExplain = null;
    target.ygvGoodsPhoto = null;
    target.tvConfirm = null;
    target.tvDecideName = null;
    target.recyclerView = null;
    target.viewLine = null;

    // The listeners are removed so the views no longer call into the activity.
    llDecideOperationView.setOnClickListener(null);
    llDecideOperationView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
