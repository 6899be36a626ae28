/*
 * Payload of WorkBiz.getTypeDate; its strings are matched exactly against LocalDate.toString().
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Days (yyyy-MM-dd) that have orders, marked on the backlog calendar.
 */
public class CalendarPoint {

    public List<String> dates;

}
