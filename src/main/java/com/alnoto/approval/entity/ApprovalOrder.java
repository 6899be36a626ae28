package com.alnoto.approval.entity;

/**
 * Response payload of Api; no fields are read in this version.
 */
public class ApprovalOrder {
}
