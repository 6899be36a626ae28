/*
 * Base for dialogs that inflate one layout without a title bar. Subclasses decide cancelability
 * and whether the window sits at the bottom at full width.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog showing one layout, bound with ButterKnife before the subclass constructor goes on.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        // cancelAble() and isBottomGravity() are called from this constructor, before the subclass
        // constructor body runs, so overrides must not rely on fields the subclass sets.
        ButterKnife.bind(this);
        setCancelable(cancelAble());
        setCanceledOnTouchOutside(cancelAble());
        if (isBottomGravity()) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract boolean cancelAble();

    protected boolean isBottomGravity() {
        return false;
    }
}
