/*
 * Compound view that inflates view_order_deal_info into itself; set copies the handler name and
 * the processing time into its two text views.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;

/**
 * Who handled a repair order and when: the rows "处理人" and "处理时间".
 */
public class OrderDealInfoView extends LinearLayout {
    private final TextView tvAssignedName;
    private final TextView tvProcessTime;

    public OrderDealInfoView(Context context) {
        this(context, null);
    }

    public OrderDealInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_deal_info, this);
        tvAssignedName = findViewById(R.id.tv_assigned_name);
        tvProcessTime = findViewById(R.id.tv_process_time);
    }

    /**
     * Values are shown as given, with no formatting. A null leaves its row empty, and each call
     * replaces the previous pair.
     */
    public void set(String assignedName, String processTime) {
        tvAssignedName.setText(assignedName);
        tvProcessTime.setText(processTime);
    }
}
