/*
 * TextView that turns a deadline string into a remaining or overdue duration, coloured blue or
 * red. It uses TimeUtils to parse and Utils to compare and format.
 */
package com.alnoto.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnoto.R;
import com.alnoto.utils.TimeUtils;
import com.alnoto.utils.Utils;

import java.util.Date;

/**
 * The time left until an order's deadline, e.g. "剩余 1天2小时3分钟", or "已超时 …" once it has
 * passed. Computed once per setTime; it does not tick.
 */
public class OrderCountDownView extends TextView {

    public OrderCountDownView(Context context) {
        this(context, null);
    }

    public OrderCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * timeout is "yyyy-MM-dd HH:mm:ss"; without a readable one the view is hidden.
     */
    public void setTime(String timeout) {
        // Empty text skips parsing, and an unparseable string makes string2Date return null; both
        // end in the hidden state.
        Date end = TextUtils.isEmpty(timeout) ? null : TimeUtils.string2Date(timeout);
        if (end == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Date now = new Date();
        // Only a deadline strictly before now counts as overdue; equal times show "剩余 0分钟".
        if (Utils.compare(end, now)) {
            setText("已超时 " + Utils.getTime(end, now));
            setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            // The arguments are ordered so the difference is positive: now to end here, end to now
            // above.
            setText("剩余 " + Utils.getTime(now, end));
            setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        }
    }
}
