package com.alnoto.work.entity;

/**
 * Response payload of Api getMattersList/getOrderPoolList; the backlog list uses PropertyMatterList.
 */
public class MatterList {
}
