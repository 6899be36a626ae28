/*
 * Shows a consent dialog whose agreement line holds a toggle icon and two link spans that open
 * agreement pages in WebActivity. The movement method's text-click callback flips isSelect and
 * swaps the icon. The agree button dismisses and calls confirm only once isSelect is true, and
 * otherwise shows a toast. Disagree always dismisses and calls cancel. Both callbacks go to the
 * ConfirmListener given to the constructor.
 */
package com.alnoto.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.http.utils.DensityUtils;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.webview.WebActivity;

public class WelcomeDialog extends BaseDialog {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agree)
    TextView tvConfirm;
    /**
     * Consent state. It starts false, so agree is refused until the text has been clicked an odd
     * number of times.
     */
    private boolean isSelect = false;
    private ConfirmListener mConfirmListener;

    /**
     * initAgreement uses tvAgreement, so that field must already be bound when the superclass
     * constructor returns.
     */
    public WelcomeDialog(Context context, ConfirmListener confirmListener) {
        super(context, R.layout.dialog_welcome);
        mConfirmListener = confirmListener;
        initAgreement();
    }

    private void initAgreement() {
        // The span offsets below depend on this exact 23-character text. The first bracketed title
        // sits at indices 7 to 15, so its end-exclusive range is 7..16. The second title is
        // 17..23. Editing the text means recomputing these numbers.
        final SpannableString spannableString = new SpannableString("我已阅读并同意《示例通服务协议》和《隐私协议》");
        // The icon covers character 0 and starts unselected to match isSelect being false.
        setImageSpan(spannableString, R.drawable.icon_gray_circle_unselected);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4278BE")), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4278BE")), 17, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        NoLineClickableSpan myClickableSpan = new NoLineClickableSpan() {
            public void onClick(View widget) {
                WebActivity.start(getContext(), "http://static.vendor.example/serviceagreement/", "软件许可及服务协议");
            }
        };
        // The same 7..16 range as the blue color, so only the colored title is clickable.
        spannableString.setSpan(myClickableSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(getContext(), "http://static.vendor.example/privacyagreement/", "隐私保护协议");
            }
        }, 17, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomLinkMovementMethod customLinkMovementMethod = (CustomLinkMovementMethod)CustomLinkMovementMethod.getInstance();
        customLinkMovementMethod.setOnTextClickListener(new CustomLinkMovementMethod.TextClickedListener(){

            @Override
            public void onTextClicked() {
                // The icon is picked from the old value before the flip: with isSelect false the
                // selected icon is set, and then isSelect becomes true. setText is called again so
                // the TextView shows the new icon.
                setImageSpan(spannableString, isSelect ? R.drawable.icon_gray_circle_unselected : R.drawable.icon_blue_circle_selected);
                tvAgreement.setText(spannableString);
                isSelect = !isSelect;
            }
        });
        tvAgreement.setMovementMethod(customLinkMovementMethod);
        // A transparent highlight hides the background normally drawn while a link is pressed.
        tvAgreement.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        tvAgreement.setText(spannableString);
    }

    private void setImageSpan(SpannableString spannableString, int ResId) {
        Drawable drawable = context.getResources().getDrawable(ResId);
        // The drawable needs explicit bounds before a span can draw it. Here it uses its intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new CenterImageSpan(drawable, ImageSpan.ALIGN_BOTTOM, DensityUtils.dp2px(getContext(), 7.0f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick(R.id.tv_agree)
    public void onViewClicked() {
        if (isSelect) {
            dismiss();
            mConfirmListener.confirm();
        }else {
            ToastUtil.show("请先同意相关协议");
        }
    }

    @OnClick(R.id.tv_disagree)
    public void disagreeClicked(){
        dismiss();
        mConfirmListener.cancel();
    }

    @Override
    public boolean cancelAble() {
        return false;
    }

    /**
     * Receives the outcome: confirm after the agreement is accepted, and cancel on disagree.
     */
    public interface ConfirmListener{
        void confirm();
        void cancel();
    }
}
