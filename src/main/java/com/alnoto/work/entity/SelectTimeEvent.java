/*
 * Carries a picked date range to the backlog tab whose tabType matches; the constructor stores the
 * three values without checking them.
 */
package com.alnoto.work.entity;

/**
 * Date range (yyyy-MM-dd) picked for the backlog tab with the given tabType.
 */
public class SelectTimeEvent {

    public String startTime;
    public String endTime;
    public int tabType;

    public SelectTimeEvent(String startTime, String endTime, int tabType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.tabType = tabType;
    }

}
