/*
 * Looks up the dialog's child views by resource id, stores them in the YoungDialog's fields, and
 * sends taps on the close, single, cancel and confirm buttons to the dialog's one Clicked method
 * through debouncing listeners. The four tapped views are also kept in this object so that unbind
 * can detach their listeners. The constructor binds everything at once. unbind reverses it and
 * works only once, because it throws when the target has already been cleared.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class YoungDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private YoungDialog target;

    private View dialogCloseClickView;
    private View dialogSingleButtonClickView;
    private View dialogCancelButtonClickView;
    private View dialogConfirmButtonClickView;

    /**
     * Binds against the decor view of the dialog's window, so the dialog's content must already be
     * set before this runs, or the required lookups below fail.
     */
    public YoungDialog_ViewBinding(YoungDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field when the id is missing from
     * source. A layout change that drops one of these ids therefore fails here instead of leaving
     * a null field.
     */
    public YoungDialog_ViewBinding(final YoungDialog target, View source) {
        this.target = target;

        target.iconDownSpace = Utils.findRequiredView(source, R.id.icon_down_space, "field 'iconDownSpace'");
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        View view;
        // All four buttons share the same Clicked handler, so Clicked must tell them apart by the
        // view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'Clicked'");
        target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
        dialogCloseClickView = view;
        // The debouncing listener ignores a tap that arrives while an earlier debounced tap is
        // still being handled, which keeps a double tap from running Clicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_single_button, "field 'dialogSingleButton' and method 'Clicked'");
        target.dialogSingleButton = Utils.castView(view, R.id.dialog_single_button, "field 'dialogSingleButton'", Button.class);
        dialogSingleButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // The double-button container is only bound and gets no listener; its cancel and confirm
        // children are wired separately below.
        target.dialogDoubleButton = Utils.findRequiredViewAsType(source, R.id.dialog_double_button, "field 'dialogDoubleButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'dialogCancelButton' and method 'Clicked'");
        target.dialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
        dialogCancelButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'dialogConfirmButton' and method 'Clicked'");
        target.dialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'dialogConfirmButton'", Button.class);
        dialogConfirmButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", FlikerProgressBar.class);
    }

    @Override
    public void unbind() {
        YoungDialog target = this.target;
        // After the first unbind the target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconDownSpace = null;
        target.dialogTitle = null;
        target.titleDivider = null;
        target.dialogContent = null;
        target.dialogClose = null;
        target.dialogSingleButton = null;
        target.dialogDoubleButton = null;
        target.dialogCancelButton = null;
        target.dialogConfirmButton = null;
        target.downloadProgress = null;

        // Removing the listeners drops the anonymous classes that capture the dialog, so these
        // views no longer keep it reachable.
        dialogCloseClickView.setOnClickListener(null);
        dialogCloseClickView = null;
        dialogSingleButtonClickView.setOnClickListener(null);
        dialogSingleButtonClickView = null;
        dialogCancelButtonClickView.setOnClickListener(null);
        dialogCancelButtonClickView = null;
        dialogConfirmButtonClickView.setOnClickListener(null);
        dialogConfirmButtonClickView = null;
    }
}
