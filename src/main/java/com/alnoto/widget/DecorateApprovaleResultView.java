/*
 * Compound view that inflates view_decorate_approval_result into itself and copies the three
 * approval fields of a DecorateDetailInfo into its text views on every setInfo call.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.work.entity.DecorateDetailInfo;

/**
 * The approval of a decoration order: 审批结果, 审批意见, 审批时间.
 */
public class DecorateApprovaleResultView extends LinearLayout {
    private final TextView tvApproveResult;
    private final TextView tvApproveOpinion;
    private final TextView tvApproveTime;

    public DecorateApprovaleResultView(Context context) {
        this(context, null);
    }

    public DecorateApprovaleResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view, so the lookups below search it directly.
        LayoutInflater.from(context).inflate(R.layout.view_decorate_approval_result, this);
        tvApproveResult = findViewById(R.id.tv_approve_result);
        tvApproveOpinion = findViewById(R.id.tv_approve_opinion);
        tvApproveTime = findViewById(R.id.tv_approve_time);
    }

    /**
     * info must not be null; a null field shows as empty text, and each call replaces all three
     * values.
     */
    public void setInfo(DecorateDetailInfo info) {
        tvApproveResult.setText(info.approveResult);
        tvApproveOpinion.setText(info.approveOpinion);
        tvApproveTime.setText(info.approveTime);
    }
}
