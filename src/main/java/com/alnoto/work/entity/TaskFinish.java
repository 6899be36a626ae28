package com.alnoto.work.entity;

/**
 * Response payload of Api; no fields are read in this version.
 */
public class TaskFinish {
}
