/*
 * Compound view that inflates view_visit_record into itself. On each setData call it rebuilds
 * ll_visits with one inflated row per VisitBean, filling the day, visitor, notes and a
 * satisfaction label derived from visitLevel. Visibility is toggled on the whole view, not on the
 * row container.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.work.entity.OrderDetail;

import java.util.Arrays;
import java.util.List;

/**
 * The return visits of a repair order under the title "回访记录"; hidden when there are none.
 */
public class VisitRecordView extends LinearLayout {
    /**
     * visitLevel 1..5, as ReturnVisitActivity sends it.
     */
    private static final List<String> LEVELS = Arrays.asList("差", "一般", "还不错", "比较满意", "非常满意");

    private final LinearLayout llVisits;

    public VisitRecordView(Context context) {
        this(context, null);
    }

    public VisitRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Using this as the root attaches the layout's children directly, so ll_visits can be
        // looked up on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_visit_record, this);
        llVisits = findViewById(R.id.ll_visits);
    }

    public void setData(List<OrderDetail.VisitBean> visits) {
        // Rows are cleared before the empty check, so a later empty list also drops the rows from
        // an earlier call instead of leaving them behind a hidden view.
        llVisits.removeAllViews();
        if (visits == null || visits.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (OrderDetail.VisitBean visit : visits) {
            // attachToRoot is false so the row takes ll_visits' layout params but is added only by
            // the explicit addView below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.view_visit_record_item, llVisits, false);
            ((TextView) row.findViewById(R.id.tv_visit_day)).setText(visit.visitDay);
            ((TextView) row.findViewById(R.id.tv_visit_by)).setText(visit.visitBy);
            ((TextView) row.findViewById(R.id.tv_visit_info)).setText(visit.visitInfo);
            ((TextView) row.findViewById(R.id.tv_visit_level)).setText(levelName(visit.visitLevel));
            llVisits.addView(row);
        }
    }

    private static String levelName(int level) {
        // Level 1 maps to index 0, so 4 gives 满意度：比较满意. Any value outside 1..5, including 0,
        // yields an empty label rather than an index exception.
        return level >= 1 && level <= LEVELS.size() ? "满意度：" + LEVELS.get(level - 1) : "";
    }
}
