/*
 * Rebuilds a list of process rows from DecorateDetailInfo.processList each time setInfo runs,
 * inflating one row layout per step into ll_process. A finished step shows 已完成 in blue; an open
 * one shows 未完成 in the label colour.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnoto.R;
import com.alnoto.work.entity.DecorateDetailInfo;

/**
 * The steps of a decoration order under "装修进度": name, time and "已完成" / "未完成".
 */
public class DecorateProcessView extends LinearLayout {
    private final LinearLayout llProcess;

    public DecorateProcessView(Context context) {
        this(context, null);
    }

    public DecorateProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_decorate_process, this);
        llProcess = findViewById(R.id.ll_process);
    }

    public void setInfo(DecorateDetailInfo info) {
        // Clearing first keeps repeated setInfo calls from stacking rows. A null list therefore
        // leaves the section empty.
        llProcess.removeAllViews();
        if (info.processList == null) {
            return;
        }
        for (DecorateDetailInfo.Process process : info.processList) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; addView below adds it after it has been filled.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.view_decorate_process_item, llProcess, false);
            ((TextView) row.findViewById(R.id.tv_process_name)).setText(process.name);
            ((TextView) row.findViewById(R.id.tv_process_time)).setText(process.time);
            TextView tvState = row.findViewById(R.id.tv_process_state);
            tvState.setText(process.done ? "已完成" : "未完成");
            tvState.setTextColor(ContextCompat.getColor(getContext(), process.done ? R.color.blue : R.color.text_label));
            llProcess.addView(row);
        }
    }
}
