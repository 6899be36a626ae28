/*
 * Binds WelcomeDialog's agreement text and agree view, and wires agree and disagree clicks to
 * handlers that take no view argument. unbind clears the fields and listeners, and it throws if
 * called a second time.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class WelcomeDialog_ViewBinding implements Unbinder {
    private WelcomeDialog target;

    private View tvConfirmView;
    /**
     * tv_disagree has no field on the dialog, so it is kept only to remove its listener in unbind.
     */
    private View tvDisagreeView;

    public WelcomeDialog_ViewBinding(WelcomeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
        this.target = target;

        View view;
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        // One lookup feeds both the tvConfirm field and the onViewClicked binding.
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_agree, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'disagreeClicked'");
        tvDisagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disagreeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeDialog target = this.target;
        // The binding is single-use: a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreement = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvDisagreeView.setOnClickListener(null);
        tvDisagreeView = null;
    }
}
