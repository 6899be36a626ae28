/*
 * Plain request object passed to WorkBiz.approve and WorkBiz.acceptance; both endpoints take this
 * same shape.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Request body of dcr/approve and dcr/acceptance.
 */
public class ApproveBody {

    /**
     * Only the items the user answered.
     */
    public List<ApproveInfo.ApprovesBean> approves;
    /**
     * Uploaded image URLs joined with commas.
     */
    public String checkFile;
    public String checkOpinion;
    /**
     * true: passed.
     */
    public boolean checkStatus;
    public String taskId;
    /**
     * The decoration order id.
     */
    public String viewId;

}
