/*
 * One entry of CommunityRoot.projectList.
 */
package com.alnoto.work.entity;

/**
 * A project (小区).
 */
public class Community {

    public String projectId;
    public String projectName;

}
