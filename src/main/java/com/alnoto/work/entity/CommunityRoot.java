/*
 * Payload of WorkBiz.projectList for one city name.
 */
package com.alnoto.work.entity;

import java.util.List;

public class CommunityRoot {

    public List<Community> projectList;

}
