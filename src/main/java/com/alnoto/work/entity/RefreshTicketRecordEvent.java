/*
 * Carries no data; only its type tells receivers to reload records.
 */
package com.alnoto.work.entity;

/**
 * Tells the record list of the open order to reload.
 */
public class RefreshTicketRecordEvent {

    public RefreshTicketRecordEvent() {}

}
