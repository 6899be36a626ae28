/*
 * Fields filled by Gson and shown as they are in MessageDetailActivity; createdTime is displayed
 * without formatting.
 */
package com.alnoto.message.entity;

/**
 * A message (ticket/getMessage).
 */
public class MessageDetail {

    public String title;
    public String content;
    public String createdTime;

}
