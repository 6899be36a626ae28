/*
 * Supplies the Miui9Calendar with day cells from item_calendar_day and paints all of them through
 * one bind routine. Each of the library's day categories passes its own text colour, and bind
 * overrides that with white on the blue background when the day is in the checked list. A separate
 * list of date strings, replaced through setPointList, decides which cells show the tv_point
 * marker. Replacing that list makes the calendar redraw.
 */
package com.alnoto.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnoto.R;
import com.necer.calendar.Miui9Calendar;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Day cells of the backlog calendar: the day number, and a point (tv_point visible) under days in
 * the point list. Today is blue, the selected day is white on blue, neighbouring-month and
 * disabled days are grey.
 */
public class OrderCalendarAdapter extends CalendarAdapter {
    /**
     * The calendar this adapter draws for. It is also the parent used when inflating cells and the
     * target of notifyCalendar.
     */
    private Miui9Calendar mCalendar;
    /**
     * Starts empty so bind can call contains before any setPointList call.
     */
    private List<String> mPointList = new ArrayList<>();

    public OrderCalendarAdapter(Miui9Calendar calendar) {
        mCalendar = calendar;
    }

    /** Days as "yyyy-MM-dd"; the calendar is redrawn at once. */
    public void setPointList(List<String> pointList) {
        // A null list becomes empty, which clears every marker instead of making bind fail. A
        // non-null list is kept by reference, not copied.
        mPointList = pointList == null ? new ArrayList<>() : pointList;
        mCalendar.notifyCalendar();
    }

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated against the calendar for layout params but not attached; the view is only
        // returned.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar_day, mCalendar, false);
    }

    @Override
    public void onBindToadyView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        // Today's text uses the same blue as the selected background, so a selected today is told
        // apart only by its white text.
        bind(calendarItemView, localDate, totalCheckedDateList.contains(localDate), Color.parseColor("#FF4278BE"));
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        bind(calendarItemView, localDate, totalCheckedDateList.contains(localDate), Color.parseColor("#FF424455"));
    }

    @Override
    public void onBindLastOrNextMonthView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        bind(calendarItemView, localDate, totalCheckedDateList.contains(localDate), Color.parseColor("#FFBBBBBB"));
    }

    @Override
    public void onBindDisableDateView(View calendarItemView, LocalDate localDate) {
        // Disabled days are never drawn as selected, whatever the checked list holds.
        bind(calendarItemView, localDate, false, Color.parseColor("#FFDDDDDD"));
    }

    private void bind(View view, LocalDate date, boolean checked, int textColor) {
        TextView tvDay = view.findViewById(R.id.tv_day);
        tvDay.setText(String.valueOf(date.getDayOfMonth()));
        tvDay.setTextColor(checked ? Color.WHITE : textColor);
        tvDay.setBackgroundColor(checked ? Color.parseColor("#FF4278BE") : Color.TRANSPARENT);
        // LocalDate.toString() is yyyy-MM-dd
        view.findViewById(R.id.tv_point).setVisibility(mPointList.contains(date.toString()) ? View.VISIBLE : View.INVISIBLE);
    }
}
