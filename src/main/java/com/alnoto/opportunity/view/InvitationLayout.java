/*
 * Builds an invitation form from the view_invitation layout with two picker-backed choices: the
 * invitation method and the agree answer. init inflates the layout, adds it as the only child and
 * binds it. The two click methods, wired by the binding, open picker dialogs whose Done callbacks
 * record the chosen position and show its label. Callers read the positions through the two
 * getters.
 */
package com.alnoto.opportunity.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;

import java.util.Arrays;
import java.util.List;

public class InvitationLayout extends LinearLayout {

    @BindView(R.id.tv_invitationMethod)
    TextView tvInvitationMethod;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Labels for the method picker; the stored position is an index into this list.
     */
    private List<String> mInvitationList = Arrays.asList("当面邀约","电话邀约","聊天软件邀约","其他");
    private List<String> mAgreeList = Arrays.asList("同意","不同意","待定");

    /**
     * -1 until an agree choice is confirmed, then 0 to 2 matching mAgreeList.
     */
    private int isAgree = -1;
    /**
     * Starts at 0, so getSelectInvitation reports the first method even when the picker was never
     * opened.
     */
    private int mSelectInvitation;

    public InvitationLayout(Context context) {
        this(context,null);
    }

    public InvitationLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public InvitationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // attachToRoot false followed by addView makes the inflated root a child of this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_invitation, this, false);
        addView(view);
        ButterKnife.bind(this,view);
    }

    @OnClick(R.id.ll_invitationMethod)
    public void clickInvitationMethod() {
        // The context must be an Activity for the cast below; cancel leaves the earlier choice
        // untouched.
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                mSelectInvitation = ((SimplePickerDialog) baseDialogFragment).getSelectedItemPosition();
                tvInvitationMethod.setText(mInvitationList.get(mSelectInvitation));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        },mInvitationList,"请选择邀约方式").show(((Activity)getContext()).getFragmentManager(), "");
    }

    @OnClick(R.id.ll_isAgree)
    public void clickAgree(){
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                isAgree = ((SimplePickerDialog) baseDialogFragment).getSelectedItemPosition();
                tvAgree.setText(mAgreeList.get(isAgree));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        },mAgreeList,"请选择").show(((Activity)getContext()).getFragmentManager(), "");
    }

    public int getSelectAgree(){
        return isAgree;
    }

    /**
     * Returned zero-based, unlike FollowUpLayout.getIntentionLevel, which adds one.
     */
    public int getSelectInvitation(){
        return mSelectInvitation;
    }
}
