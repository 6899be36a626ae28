/*
 * Builds a follow-up form from the view_flow_up layout and keeps the user's choices so callers can
 * read them through getters. Every constructor reaches init, which inflates the layout, binds the
 * child views and only then attaches listeners, because the listeners need the bound fields. Two
 * picker dialogs write the intention-level position and the sign position, and a radio group
 * writes the pay flag. The text fields are read directly whenever a getter is called.
 */
package com.alnoto.opportunity.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.utils.Utils;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;

import java.util.Arrays;
import java.util.List;

public class FollowUpLayout extends LinearLayout {

    @BindView(R.id.tv_intention_level)
    TextView tvIntentionLevel;
    @BindView(R.id.radio_group_pay)
    RadioGroup radioGroupPay;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_opinion_require)
    EditText etOpinionRequire;
    @BindView(R.id.et_opinion_describe)
    EditText etOpinionDescribe;
    @BindView(R.id.tv_max_num_require)
    TextView tvMaxNumRequire;
    @BindView(R.id.tv_max_num_describe)
    TextView tvMaxNumDescribe;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Labels for the intention picker; the chosen position indexes back into this list, so
     * getIntentionLevel depends on its order.
     */
    private List<String> mIntentionLevelList = Arrays.asList("非常有合作意向","有合作意向","合作意向一般","无合作意向");
    private List<String> mSignList = Arrays.asList("是","否","待定");

    /**
     * Zero-based picker position; it starts at 0, so getIntentionLevel reports 1 even if the
     * picker is never opened.
     */
    private int mSelectIntentionLevel;
    /**
     * Sign picker position: -1 until the user confirms a choice, then 0 to 2 matching mSignList.
     */
    private int isSign = -1;
    /**
     * 1 while the yes button is checked and 0 otherwise; it starts at 1 before the radio group
     * reports any change.
     */
    private int isPay = 1;

    public FollowUpLayout(Context context) {
        this(context,null);
    }

    public FollowUpLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FollowUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflating with attachToRoot false and then calling addView makes the layout's root the
        // single child of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_flow_up, this, false);
        addView(view);
        // Binding has to come before initListener, since the listeners read the bound fields.
        ButterKnife.bind(this,view);
        initListener();
    }

    private void initListener() {
        // RxTextView emits the current text on subscribe, so the counter shows 0/200 at once and
        // then the new length after each edit, for example 12/200.
        RxTextView.textChanges(etOpinionRequire)
                .subscribe(sequence -> tvMaxNumRequire.setText(String.format("%s/200",sequence.length())));
        Utils.addInputBoxTouchListener(etOpinionRequire,R.id.et_opinion_require);
        RxTextView.textChanges(etOpinionDescribe)
                .subscribe(sequence -> tvMaxNumDescribe.setText(String.format("%s/200",sequence.length())));
        Utils.addInputBoxTouchListener(etOpinionDescribe,R.id.et_opinion_describe);
        // Any checked id other than the yes button, including -1 when the group is cleared, yields
        // 0.
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> isPay = checkedId == R.id.tv_pay_yes ? 1 : 0);
    }

    @OnClick(R.id.ll_intention_level)
    public void clickIntentionLevel(){
        // The cast to Activity means this layout must be created with an Activity context, or the
        // click throws ClassCastException.
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                // Done stores the dialog's selected position and shows its label; cancel leaves
                // the earlier choice in place.
                mSelectIntentionLevel = ((SimplePickerDialog)baseDialogFragment).getSelectedItemPosition();
                tvIntentionLevel.setText(mIntentionLevelList.get(mSelectIntentionLevel));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        },mIntentionLevelList,"请选择意向等级").show(((Activity)getContext()).getFragmentManager(), "");
    }

    @OnClick(R.id.ll_sign)
    public void clickSign(){
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                isSign = ((SimplePickerDialog)baseDialogFragment).getSelectedItemPosition();
                tvSign.setText(mSignList.get(isSign));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        },mSignList,"请选择").show(((Activity)getContext()).getFragmentManager(), "");
    }

    /**
     * Shifts the zero-based position to one-based: the third label, at position 2, is reported as
     * 3.
     */
    public int getIntentionLevel(){
        return mSelectIntentionLevel + 1;
    }

    public String getAddress() {
        return etAddress.getText().toString();
    }

    public int getSelectPay(){
        return isPay;
    }

    /**
     * Returns -1 when no sign choice was confirmed.
     */
    public int getSelectSign(){
        return isSign;
    }

    public String getRequire(){
        return etOpinionRequire.getText().toString();
    }

    public String getDesc(){
        return etOpinionDescribe.getText().toString();
    }
}
