/*
 * Message dialog with an optional title, scrollable content, a close icon, and a footer that shows
 * one button, two buttons, or a download progress bar. Callers configure it through the setters;
 * setCancelOrConfirm and setDownProgress decide which footer is visible. Taps route through
 * Clicked: close dismisses, while the cancel, confirm and single buttons only call the registered
 * listener and leave dismissing to it.
 */
package com.alnoto.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;

public class YoungDialog extends BaseCenterDialog {
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;
    @BindView(R.id.dialog_single_button)
    Button dialogSingleButton;
    /**
     * Public so callers outside the class can reach the bar directly.
     */
    @BindView(R.id.download_progress)
    public FlikerProgressBar downloadProgress;
    @BindView(R.id.dialog_double_button)
    LinearLayout dialogDoubleButton;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.icon_down_space)
    View iconDownSpace;

    CancelListener mCancelListener;
    ConfirmListener mConfirmListener;
    /**
     * These mode values are compared by value in setCancelOrConfirm; any other number leaves the
     * footer as it was.
     */
    public static int DOUBLE = 2;
    public static int SINGLE = 1;

    public YoungDialog( Context context) {
        super(R.layout.dialog_young, context);
    }

    @OnClick({ R.id.dialog_close, R.id.dialog_cancel_button, R.id.dialog_confirm_button, R.id.dialog_single_button })
    public void Clicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_cancel_button:
                setOnCancelListener(mCancelListener);
                // With no listener set, the tap does nothing and the dialog stays open.
                if (mCancelListener != null)
                    mCancelListener.OnCancel();
                break;
            case R.id.dialog_confirm_button:
            // Both buttons share the confirm path, so in SINGLE mode the one button always fires
            // ConfirmListener, even when it shows the cancel text.
            case R.id.dialog_single_button:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null)
                    mConfirmListener.OnConfirm();
                break;
        }
    }

    public interface CancelListener {
        void OnCancel();
    }

    public interface ConfirmListener {
        void OnConfirm();
    }

    public void setTitle(String title) {
        // Null or empty hides the title with its divider rather than showing a blank header.
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        // Scrolling is turned on even for empty content; null or empty leaves the view's text and
        // visibility untouched.
        dialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent.setText(content);
        }
    }

    public void setDownProgress(boolean isProgress) {
        // false changes nothing, so the buttons come back only through setCancelOrConfirm, which
        // hides the bar again.
        if (isProgress) {
            dialogSingleButton.setVisibility(View.GONE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.VISIBLE);
        }
    }

    public void isClosed(boolean isClose) {
        if (isClose) {
            dialogClose.setVisibility(View.GONE);
        } else {
            dialogClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置按钮显示
     * 
     * @param sformat 按钮形式
     * @param cancleString 按钮文字
     * @param confirmString 按钮文字
     */
    public void setCancelOrConfirm(int sformat, String cancleString, String confirmString) {
        // Example: setCancelOrConfirm(SINGLE, "Close", null) shows "Close" on the single button,
        // since the empty confirm text falls back to the cancel text.
        if (sformat == SINGLE) {
            dialogSingleButton.setVisibility(View.VISIBLE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if ( !TextUtils.isEmpty(confirmString)) {
                dialogSingleButton.setText(confirmString);
            } else {
                dialogSingleButton.setText(cancleString);
            }
        } else if (sformat == DOUBLE) {
            dialogDoubleButton.setVisibility(View.VISIBLE);
            dialogSingleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            // Empty texts keep whatever label the layout gives each button.
            if (!TextUtils.isEmpty(cancleString)) {
                dialogCancelButton.setText(cancleString);
            }
            if (!TextUtils.isEmpty(confirmString)) {
                dialogConfirmButton.setText(confirmString);
            }
        }
    }

    public void setOnCancelListener(CancelListener mListener) {
        this.mCancelListener = mListener;
    }

    public void setOnConfirmListener(ConfirmListener mListener) {
        this.mConfirmListener = mListener;
    }
}
