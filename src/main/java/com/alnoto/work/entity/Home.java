/*
 * Holds six counts, each kept as a String rather than a number.
 */
package com.alnoto.work.entity;

public class Home {

    public String doneCount;
    public String lnitiateCount;
    public String superviseCount;
    public String upcomingCount;
    public String timeoutCount;
    public String ticketCount;

}
