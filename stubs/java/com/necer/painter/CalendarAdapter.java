// Stand-in for NCalendar (CalendarAdapter: getCalendarItemView and the four onBind... methods): makes and marks the day cells.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The calendar asks getCalendarItemView for each day cell, then binds it with exactly one of:
 * onBindDisableDateView (outside the interval), onBindLastOrNextMonthView (a day of the
 * neighbouring month that fills the first/last week), onBindToadyView (today), or
 * onBindCurrentMonthOrWeekView (any other day of the shown month). The list holds the selected
 * date, or is empty.
 */
public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindLastOrNextMonthView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindDisableDateView(View calendarItemView, LocalDate localDate);
}
