// Stand-in for NCalendar (DateChangeBehavior CLICK/API): what caused an onCalendarChange.
package com.necer.enumeration;

public enum DateChangeBehavior {
    CLICK, API
}
