/*
 * Compound view that rebuilds one row per paid item into ll_items on each setData call and shows
 * the sum of their amounts below. Amounts and total are both formatted to two decimals with a yuan
 * sign.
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

import java.util.List;
import java.util.Locale;

/**
 * The paid services of a repair order: a row per item (name, amount) and the total, e.g. "¥30.00".
 */
public class PayListView extends LinearLayout {
    private final LinearLayout llItems;
    private final TextView tvTotal;

    public PayListView(Context context) {
        this(context, null);
    }

    public PayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_list, this);
        llItems = findViewById(R.id.ll_items);
        tvTotal = findViewById(R.id.tv_total);
    }

    public void setData(List<OrderDetail.ItemListBean> items) {
        // Rows are cleared first, so a second setData call replaces rather than appends. An empty
        // list shows a total of ¥0.00.
        llItems.removeAllViews();
        double total = 0;
        for (OrderDetail.ItemListBean item : items) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.view_pay_item, llItems, false);
            ((TextView) row.findViewById(R.id.tv_item_name)).setText(item.itemName);
            ((TextView) row.findViewById(R.id.tv_pay_amount)).setText(money(item.payAmount));
            llItems.addView(row);
            // The sum adds the same unrounded doubles that the rows show, so items of 10.00 and
            // 20.00 give ¥30.00.
            total += item.payAmount;
        }
        tvTotal.setText(money(total));
    }

    private static String money(double amount) {
        // Locale.CHINA fixes the decimal separator as '.' whatever the device locale.
        return String.format(Locale.CHINA, "¥%.2f", amount);
    }
}
