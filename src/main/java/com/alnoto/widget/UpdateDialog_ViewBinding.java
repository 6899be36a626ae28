/*
 * Binds an UpdateDialog's view fields from its layout and sends clicks on the cancel and update
 * views to the dialog's onViewClicked. The clicked view is passed along so one handler can tell
 * the two apart. The constructor fills the target's fields and keeps the two clickable views.
 * unbind clears all of them and can run only once, because a second call throws.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind. Null afterwards marks the binding as cleared.
     */
    private UpdateDialog target;

    private View tvCancelView;
    /**
     * tv_update has no field on the dialog, so this reference exists only so unbind can detach its
     * listener.
     */
    private View tvUpdateView;

    /**
     * Looks views up under the window's decor view, so the dialog's content must already be set
     * when this runs.
     */
    public UpdateDialog_ViewBinding(UpdateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the tvCancel field and the click binding. ButterKnife's required
        // lookup fails with this description if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the view lets onViewClicked branch on its id, since tv_update uses the
                // same handler.
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
        // Only a click target: no dialog field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // Guards against a second unbind, which would otherwise null fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvVersion = null;
        target.recyclerView = null;
        target.llUpdate = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.llProgressBar = null;

        // Removing the listeners drops the anonymous classes that reference the dialog through
        // target.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
    }
}
