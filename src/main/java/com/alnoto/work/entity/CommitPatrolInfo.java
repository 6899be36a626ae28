package com.alnoto.work.entity;

/**
 * Request body of Api; not built in this version.
 */
public class CommitPatrolInfo {
}
