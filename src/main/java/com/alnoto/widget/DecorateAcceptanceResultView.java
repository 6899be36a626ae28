/*
 * Compound view that inflates view_decorate_acceptance_result into itself and copies the three
 * acceptance fields of a DecorateDetailInfo into its text views on each setInfo call.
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
 * The acceptance check of a decoration order: 验收结果, 验收意见, 验收时间.
 */
public class DecorateAcceptanceResultView extends LinearLayout {
    private final TextView tvAcceptanceResult;
    private final TextView tvAcceptanceOpinion;
    private final TextView tvAcceptanceTime;

    public DecorateAcceptanceResultView(Context context) {
        this(context, null);
    }

    public DecorateAcceptanceResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_decorate_acceptance_result, this);
        tvAcceptanceResult = findViewById(R.id.tv_acceptance_result);
        tvAcceptanceOpinion = findViewById(R.id.tv_acceptance_opinion);
        tvAcceptanceTime = findViewById(R.id.tv_acceptance_time);
    }

    /**
     * info must not be null. Each field is shown as given, so a null field leaves its text view
     * empty, and a later call overwrites all three.
     */
    public void setInfo(DecorateDetailInfo info) {
        tvAcceptanceResult.setText(info.acceptanceResult);
        tvAcceptanceOpinion.setText(info.acceptanceOpinion);
        tvAcceptanceTime.setText(info.acceptanceTime);
    }
}
