/*
 * Connects a SignLayout to its views: each view field is looked up by id in the source view, and
 * the building and room rows get click listeners that call clickSignBuild and clickSignRoom.
 * unbind undoes this by nulling the fields and removing both listeners. The two row views are kept
 * in fields so unbind can reach them.
 */
package com.alnoto.opportunity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class SignLayout_ViewBinding implements Unbinder {
    private SignLayout target;

    private View view7f0901b0;
    private View view7f0901b1;

    public SignLayout_ViewBinding(SignLayout target) {
        // With one argument, the layout itself is the root searched for the ids.
        this(target, target);
    }

    public SignLayout_ViewBinding(final SignLayout target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this throw, with the quoted field name in
        // the message.
        target.tvSignBuild = Utils.findRequiredViewAsType(source, R.id.tv_sign_build, "field 'tvSignBuild'", TextView.class);
        target.tvSignRoom = Utils.findRequiredViewAsType(source, R.id.tv_sign_room, "field 'tvSignRoom'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign_build, "method 'clickSignBuild'");
        view7f0901b0 = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap
        // does not start two loading requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSignBuild();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_room, "method 'clickSignRoom'");
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSignRoom();
            }
        });
    }

    @Override
    public void unbind() {
        SignLayout target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignBuild = null;
        target.tvSignRoom = null;
        target.etArea = null;
        target.etDesc = null;
        target.tvMaxNum = null;

        // Removing the listeners drops the views' references to the old target.
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
    }
}
