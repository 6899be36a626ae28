package com.alnoto.message.entity;

/**
 * A message (ticket/getMessage).
 */
public class MessageDetail {

    public String id;
    public String title;
    public String content;
    public String createdTime;
    /**
     * 0 unread, 1 read.
     */
    public int isRead;

}
