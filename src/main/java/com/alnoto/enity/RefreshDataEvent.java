/*
 * Event type that carries no data; only its class identifies it.
 */
package com.alnoto.enity;

public class RefreshDataEvent {

    public RefreshDataEvent() {}

}
