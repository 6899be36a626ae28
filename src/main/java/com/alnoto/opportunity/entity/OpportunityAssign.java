package com.alnoto.opportunity.entity;

/**
 * Response payload of Api; its readers are not part of this version.
 */
public class OpportunityAssign {
}
