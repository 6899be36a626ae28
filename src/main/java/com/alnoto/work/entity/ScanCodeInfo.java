/*
 * Holds the spatial location text returned for a scanned area code.
 */
package com.alnoto.work.entity;

/**
 * Area code info (home/info/scanCodeInfo).
 */
public class ScanCodeInfo {

    public String spatialLocation;

}
