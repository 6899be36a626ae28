/*
 * Carries no data; only its arrival signals that a row was removed.
 */
package com.alnoto.work.entity;

/**
 * Posted by PayServiceAdapter after a service row was removed.
 */
public class RemoveDataEvent {

    public RemoveDataEvent() {}

}
