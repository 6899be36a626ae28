/*
 * Pairs a zone's location and equipment with the tickets raised there. Each inspectionTicket entry
 * has the same fields as CorrectiveInfo plus a ticketId.
 */
package com.alnoto.work.entity;

import java.util.List;

public class RectificationListInfo {

    public String zoneId;
    public String zoneName;
    public String spatialLocation;
    public String equipName;
    public String equipCode;
    public List<InspectionTicketBean> inspectionTicket;

    public static class InspectionTicketBean {

        public String position;
        public String ticketDesc;
        public String ticketImages;
        public String startVisitTime;
        public String endVisitTime;
        public String contactName;
        public String contactMobile;
        public String ticketId;
    }
}
