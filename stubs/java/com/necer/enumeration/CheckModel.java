// Stand-in for NCalendar (CheckModel.SINGLE_DEFAULT_UNCHECKED): single choice, nothing selected until a click or jumpDate.
package com.necer.enumeration;

public enum CheckModel {
    /**
     * This is the only constant here; the library also has SINGLE_DEFAULT_CHECKED and MULTIPLE.
     */
    SINGLE_DEFAULT_UNCHECKED
}
