package com.alnoto.dispatch.entity;

/**
 * Response payload of Api; no fields are read in this version.
 */
public class OrderStyle {
}
