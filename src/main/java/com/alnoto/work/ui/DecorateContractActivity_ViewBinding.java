/*
 * Binds the activity's recyclerView field to its layout view and releases it again on unbind.
 */
package com.alnoto.work.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnoto.R;

public class DecorateContractActivity_ViewBinding implements Unbinder {

    private DecorateContractActivity target;

    public DecorateContractActivity_ViewBinding(DecorateContractActivity target) {
        // Uses the window's decor view as the root when searching for bound views.
        this(target, target.getWindow().getDecorView());
    }

    public DecorateContractActivity_ViewBinding(DecorateContractActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DecorateContractActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields on a target that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
