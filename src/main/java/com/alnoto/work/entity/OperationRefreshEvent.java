/*
 * Carries no data; receivers react to its type alone.
 */
package com.alnoto.work.entity;

/**
 * Posted after a decoration order was dispatched, approved or accepted.
 */
public class OperationRefreshEvent {

    public OperationRefreshEvent() {}

}
