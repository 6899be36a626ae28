// Stand-in for NCalendar (OnCalendarStateChangedListener.onCalendarStateChange): fired after a week/month switch.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
