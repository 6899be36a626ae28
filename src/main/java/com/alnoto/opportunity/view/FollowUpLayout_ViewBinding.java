/*
 * Connects a FollowUpLayout to its child views. The constructor looks up each required view,
 * stores it in the target's fields and wires the two clickable rows to the target's picker
 * methods, and unbind later reverses all of that. ButterKnife.bind in FollowUpLayout.init creates
 * it, passing the inflated layout as source.
 */
package com.alnoto.opportunity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class FollowUpLayout_ViewBinding implements Unbinder {
  private FollowUpLayout target;

  /**
   * Row that triggers clickIntentionLevel, kept so unbind can detach its listener; view2131296687
   * does the same for clickSign.
   */
  private View view2131296641;

  private View view2131296687;

  /**
   * Uses the target itself as the root to search for its views.
   */
  public FollowUpLayout_ViewBinding(FollowUpLayout target) {
    this(target, target);
  }

  public FollowUpLayout_ViewBinding(final FollowUpLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvIntentionLevel = Utils.findRequiredViewAsType(source, R.id.tv_intention_level, "field 'tvIntentionLevel'", TextView.class);
    target.radioGroupPay = Utils.findRequiredViewAsType(source, R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etOpinionRequire = Utils.findRequiredViewAsType(source, R.id.et_opinion_require, "field 'etOpinionRequire'", EditText.class);
    target.etOpinionDescribe = Utils.findRequiredViewAsType(source, R.id.et_opinion_describe, "field 'etOpinionDescribe'", EditText.class);
    target.tvMaxNumRequire = Utils.findRequiredViewAsType(source, R.id.tv_max_num_require, "field 'tvMaxNumRequire'", TextView.class);
    target.tvMaxNumDescribe = Utils.findRequiredViewAsType(source, R.id.tv_max_num_describe, "field 'tvMaxNumDescribe'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_level, "method 'clickIntentionLevel'");
    view2131296641 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntentionLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'clickSign'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSign();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpLayout target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntentionLevel = null;
    target.radioGroupPay = null;
    target.etAddress = null;
    target.etOpinionRequire = null;
    target.etOpinionDescribe = null;
    target.tvMaxNumRequire = null;
    target.tvMaxNumDescribe = null;
    target.tvSign = null;

    // Removing the listeners drops the rows' references to the anonymous listeners, which hold the
    // target.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
