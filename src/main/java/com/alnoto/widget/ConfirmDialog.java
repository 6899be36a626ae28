/*
 * Two-button confirmation dialog on view_confirm whose title, button labels and optional message
 * are set through setters before show. The no button dismisses the dialog and then calls
 * CallBack.no. The yes button only calls CallBack.yes and leaves dismissing to the callback, as
 * AddRectificationView.delete does.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.R;

public class ConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private CallBack mCallBack;

    public ConfirmDialog(Context context, CallBack callBack) {
        super(context, R.layout.view_confirm);
        ButterKnife.bind(this);
        mCallBack = callBack;
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeft(String left) {
        tvNo.setText(left);
    }

    public void setRight(String right) {
        tvYes.setText(right);
    }

    public void setMsg(String msg) {
        // The message view is made visible only once a message is set. The overload below also
        // sets its gravity.
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
    }

    public void setMsg(String msg, int gravity) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setGravity(gravity);
    }


    public interface CallBack {
        void no(Dialog dialog);

        void yes(Dialog dialog);
    }

    @OnClick(R.id.tv_no)
    public void onTvNoClicked() {
        this.dismiss();
        mCallBack.no(this);
    }

    @OnClick(R.id.tv_yes)
    public void onTvYesClicked() {
       // Nothing dismisses here, so a yes callback that never calls dismiss leaves the dialog
       // open.
       mCallBack.yes(this);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }
}
