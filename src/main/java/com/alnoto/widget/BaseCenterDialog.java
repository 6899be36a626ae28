/*
 * Base for dialogs shown centered at full width. The constructor applies the translucent no-title
 * style, sets the given layout, binds the subclass's ButterKnife fields, disables dismissal by
 * touching outside, and then sizes the window.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alnoto.R;

/**
 * 居中样式基类
 */

public class BaseCenterDialog extends Dialog {


    protected Context mContext;

    private Window window;
    public BaseCenterDialog(int layoutId, Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.mContext = context;
        setContentView(layoutId);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setWindowAttribute();
    }

    private void setWindowAttribute() {
        window = getWindow();
        // Decor padding of 30 pixels on each side keeps the full-width window off the screen
        // edges.
        window.getDecorView().setPadding(30, 0, 30, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
