package com.alnoto.chart.entity;

/**
 * Response payload of Api; no fields are read in this version.
 */
public class PluraList {
}
