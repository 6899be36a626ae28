/*
 * Carries no data; the event's type alone is the signal that an order flow has ended.
 */
package com.alnoto.enity;

/**
 * Posted when an order flow has finished; the open order detail closes itself.
 */
public class CloseEvent {

    public CloseEvent() {}

}
