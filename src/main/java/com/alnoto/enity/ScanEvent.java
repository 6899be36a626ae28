/*
 * Carries the scanned text plus a type tag, so a receiver can ignore scans that other screens
 * asked for.
 */
package com.alnoto.enity;

/**
 * A scanned code and the tag of the screen that asked for it (e.g. "from_area_scan").
 */
public class ScanEvent {

    public String scanString;
    public String type;

    public ScanEvent(String scanString, String type) {
        this.scanString = scanString;
        this.type = type;
    }

}
