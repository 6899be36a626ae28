/*
 * Wires the dispatch activity's views and click handlers to the layout and clears them on unbind.
 * Both the submit button and the employee-select row are routed to the same onViewClicked method,
 * which switches on the view id.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class DecorateDispatchOrderActivity_ViewBinding implements Unbinder {

    private DecorateDispatchOrderActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View tvSubmitView;
    private View llSelectEmployView;

    public DecorateDispatchOrderActivity_ViewBinding(DecorateDispatchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DecorateDispatchOrderActivity_ViewBinding(final DecorateDispatchOrderActivity target, View source) {
        this.target = target;

        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        target.tvEmploy = Utils.findRequiredViewAsType(source, R.id.tv_employ, "field 'tvEmploy'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. This keeps a double tap from
        // sending two assign requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The select row has no field in the activity. Only its click is bound.
        view = Utils.findRequiredView(source, R.id.ll_select_dispatch_employ, "method 'onViewClicked'");
        llSelectEmployView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DecorateDispatchOrderActivity target = this.target;
        // Clearing twice throws, which makes a double unbind easy to spot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etExplain = null;
        target.tvEmploy = null;
        target.tvSubmit = null;

        // Detaching the listeners stops the views from holding references to the released
        // activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llSelectEmployView.setOnClickListener(null);
        llSelectEmployView = null;
    }
}
