// Stand-in for NCalendar (OnClickDisableDateListener.onClickDisableDate): a tap on a date outside the interval.
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate disableDate);
}
