/*
 * Holds one page of records along with its paging values, kept as Strings. Each RecordsBean is a
 * flat row of String fields describing one item.
 */
package com.alnoto.work.entity;

import java.util.List;

public class PropertyMatterList {

    public String total;
    public String size;
    public String current;
    public boolean searchCount;
    public String pages;
    public List<RecordsBean> records;

    public static class RecordsBean {

        public String info;
        public String priority;
        public String submitPeople;
        public String submitTime;
        public String taskId;
        public String ticketId;
        public String ticketStatus;
        public String ticketType;
        public String timeout;
    }
}
