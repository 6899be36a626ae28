/*
 * Groups one ticket's detail into a single Serializable object: the ticket itself, its comments,
 * process records, billed items and visits. Every nested bean implements Serializable, and so does
 * OrderRecord in recordList. Writing the outer object also writes each bean it references, and a
 * referenced object that is not Serializable fails at runtime.
 */
package com.alnoto.work.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    public List<Comment> commentList;
    public List<OrderRecord> recordList;
    public List<ItemListBean> itemList;
    public List<VisitBean> visitList;
    public TicketDetailBean ticketDetail;

    public static class Comment implements Serializable{

        public String id;
        public String ticketId;
        public String createdBy;
        public String createdTime;
        public String info;
        public String images;
        public int pointLevel;
        /**
         * Primitive fields default to 0 and false when never assigned, so a missing value looks
         * the same as a real zero or false.
         */
        public boolean isToll;


    }

    public static class ItemListBean implements Serializable{
        public String id;
        public String itemName;
        /**
         * Both amounts are doubles, so sums of them can carry binary rounding error.
         */
        public double payAmount;
        public double payableAmount;
        public String serviceItemId;
        public String remarks;

    }

    public static class TicketDetailBean implements Serializable{
        public String id;
        public String contactName;
        public String contactMobile;
        public String position;
        public String images;
        public String info;
        public String projectName;
        public String projectId;
        public String reportTime;
        public String processTime;
        public String ticketType;
        public String ticketTypeName;
        public String statusName;
        public String assignedName;
        public String makeAppointmentTime;
        public String deptId;
        public String deptName;
        public String overTime;
        public String zoneId;
        public String taskId;
        public String areaType;
        public boolean principal;
        public boolean isProcess;
        public int status;
        public int eventType;
        public int role;
        public int level;

    }

    public static class VisitBean implements Serializable{
        public String id;
        public String ticketId;
        public String visitBy;
        public String visitInfo;
        public String visitDay;
        public int visitType;
        public int visitLevel;

    }
}
