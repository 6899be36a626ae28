/*
 * Fills InvitationLayout's two text fields from the source view, routes clicks on the method row
 * and the agree row to clickInvitationMethod and clickAgree, and undoes both in unbind. The two
 * View fields keep those rows so their listeners can be removed.
 */
package com.alnoto.opportunity.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class InvitationLayout_ViewBinding implements Unbinder {
  private InvitationLayout target;

  private View view2131296642;

  private View view2131296643;

  public InvitationLayout_ViewBinding(InvitationLayout target) {
    this(target, target);
  }

  public InvitationLayout_ViewBinding(final InvitationLayout target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or the view has another type; the quoted text names the
    // field in the error.
    target.tvInvitationMethod = Utils.findRequiredViewAsType(source, R.id.tv_invitationMethod, "field 'tvInvitationMethod'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitationMethod, "method 'clickInvitationMethod'");
    view2131296642 = view;
    // Debounced, so a repeated click that arrives before the listener re-enables itself does not
    // open a second dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvitationMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_isAgree, "method 'clickAgree'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationLayout target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitationMethod = null;
    target.tvAgree = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
