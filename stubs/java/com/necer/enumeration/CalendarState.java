// Stand-in for NCalendar (CalendarState WEEK/MONTH): the calendar's fold state.
package com.necer.enumeration;

public enum CalendarState {
    WEEK, MONTH
}
