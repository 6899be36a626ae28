/*
 * Fills SeeSceneLayout's six view fields from the source view and sends clicks on the
 * intention-level row and the follow row to clickIntentionLevel and clickFollow; unbind clears the
 * fields and removes both click listeners. ButterKnife.bind in SeeSceneLayout.init creates it with
 * the inflated layout as source, so every id must exist in that layout.
 */
package com.alnoto.opportunity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class SeeSceneLayout_ViewBinding implements Unbinder {
  private SeeSceneLayout target;

  /**
   * Intention-level row, kept so unbind can detach its listener; view2131296636 does the same for
   * the follow row.
   */
  private View view2131296641;

  private View view2131296636;

  /**
   * Searches the target itself for its child views.
   */
  public SeeSceneLayout_ViewBinding(SeeSceneLayout target) {
    this(target, target);
  }

  public SeeSceneLayout_ViewBinding(final SeeSceneLayout target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvIntentionLevel = Utils.findRequiredViewAsType(source, R.id.tv_intention_level, "field 'tvIntentionLevel'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_level, "method 'clickIntentionLevel'");
    view2131296641 = view;
    // Debounced, so a double tap opens only one picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntentionLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'clickFollow'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
  }

  @Override
  public void unbind() {
    SeeSceneLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvIntentionLevel = null;
    target.etAddress = null;
    target.etOpinion = null;
    target.tvMaxNum = null;
    target.tvFollow = null;

    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
