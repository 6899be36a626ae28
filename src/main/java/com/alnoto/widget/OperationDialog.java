/*
 * Input dialog built on BaseDialog. It looks up its title and remark views after the base
 * constructor has set the layout, and routes the two buttons to the caller's CallBack.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.alnoto.R;

/**
 * A title, a text input and 取消 / 确定. 确定 hands the trimmed text to CallBack.yes and leaves
 * the dialog open (the callback dismisses it); 取消 dismisses it and calls CallBack.no.
 */
public class OperationDialog extends BaseDialog {
    private final TextView tvTitle;
    private final EditText etRemark;

    public OperationDialog(Context context, CallBack callBack) {
        // The findViewById calls below work only because the base constructor has already set
        // dialog_operation as the content.
        super(context, R.layout.dialog_operation);
        tvTitle = findViewById(R.id.tv_title);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            callBack.no(this);
        });
        findViewById(R.id.tv_yes).setOnClickListener(v ->
                callBack.yes(this, etRemark.getText().toString().trim()));
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setHint(String hint) {
        etRemark.setHint(hint);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    public interface CallBack {
        void yes(Dialog dialog, String msg);

        void no(Dialog dialog);
    }
}
