package com.alnoto.message.entity;

/**
 * Response payload of Api msgList(); no fields are read in this version.
 */
public class MessageRoot {
}
