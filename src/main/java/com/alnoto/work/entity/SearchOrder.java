/*
 * Holds one search hit's id, title, info, status name, category code and creation time, all as
 * strings.
 */
package com.alnoto.work.entity;

/**
 * One search hit. ticketType is the backlog category code ("2" 装修管理 opens the decoration detail).
 */
public class SearchOrder {

    public String ticketId;
    public String title;
    public String info;
    public String statusName;
    public String ticketType;
    public String createdTime;

}
