/*
 * Horizontal strip of twelve equal-width month labels built in code, with the current month
 * highlighted at start. A tap highlights that month and reports it with the current calendar year
 * to the listener. setSelect only restyles the labels and never calls the listener.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnoto.R;

import java.util.Calendar;

/**
 * A row of the twelve months of the current year ("1月" .. "12月"). Child i is month i + 1.
 */
public class MonthSelectView extends LinearLayout {
    private SelectListener selectListener;

    public MonthSelectView(Context context) {
        this(context, null);
    }

    public MonthSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 10dp in pixels; at density 2.0 this gives 20px of top and bottom padding.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int month = 1; month <= 12; month++) {
            TextView tvMonth = new TextView(context);
            tvMonth.setText(month + "月");
            tvMonth.setGravity(Gravity.CENTER);
            tvMonth.setPadding(0, padding, 0, padding);
            tvMonth.setTextSize(13);
            // A final copy of the loop variable, which the lambda needs in order to capture it.
            final int selectMonth = month;
            tvMonth.setOnClickListener(v -> {
                setSelect(selectMonth);
                if (selectListener != null) {
                    // The year is read at tap time and is always the current one, so the strip
                    // cannot address other years.
                    selectListener.select(Calendar.getInstance().get(Calendar.YEAR), selectMonth);
                }
            });
            // Width 0 with weight 1 shares the row equally among the twelve labels.
            addView(tvMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelect(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Highlights month (1..12); the other months are shown normally.
     */
    public void setSelect(int month) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvMonth = (TextView) getChildAt(i);
            // Month 3 selects child index 2. A month outside 1..12 matches no child, leaving every
            // label normal.
            boolean selected = i == month - 1;
            tvMonth.setSelected(selected);
            tvMonth.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.blue : R.color.text_main));
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        /**
         * month is 1..12.
         */
        void select(int year, int month);
    }
}
