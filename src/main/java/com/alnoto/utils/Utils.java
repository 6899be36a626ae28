/*
 * Small helpers: an inflated empty-state view, a null-tolerant date comparison, a
 * days/hours/minutes duration string, and phone-number masking.
 */
package com.alnoto.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnoto.R;

import java.util.Date;

public class Utils {

    /**
     * The common empty view (R.layout.common_empty) showing the given text.
     */
    public static View getEmptyView(Context context, String info) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_empty, null);
        ((TextView) view.findViewById(R.id.tv_info)).setText(info);
        return view;
    }

    /**
     * true when a is before b (a null date counts as not before).
     */
    public static boolean compare(Date a, Date b) {
        return a != null && a.before(b);
    }

    /**
     * Time from one date to another, e.g. "1天2小时3分钟"; zero days and hours are left out.
     */
    public static String getTime(Date from, Date to) {
        // Whole minutes, truncated. For 1 day 2 hours 3 minutes the difference is 1563 minutes:
        // days = 1563 / 1440 = 1, hours = 1563 / 60 % 24 = 26 % 24 = 2, minutes = 1563 % 60 = 3.
        long minutes = (to.getTime() - from.getTime()) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are kept whenever there are days, so 1 day 0 hours 5 minutes reads "1天0小时5分钟".
        // Under an hour, only minutes are shown.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes % 60).append("分钟").toString();
    }

    /**
     * 138****5678 for an 11-digit number; other values are returned unchanged.
     */
    public static String hidePhoneNo(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
