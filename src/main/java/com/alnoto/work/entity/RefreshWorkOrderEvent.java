/*
 * Carries no data; only its type tells receivers to reload orders.
 */
package com.alnoto.work.entity;

/**
 * Tells the backlog and the open order detail to reload.
 */
public class RefreshWorkOrderEvent {

    public RefreshWorkOrderEvent() {}

}
