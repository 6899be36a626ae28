/*
 * Payload of WorkBiz.getInfo. Process is also Serializable, so the whole object, including
 * processList, can travel in a Bundle.
 */
package com.alnoto.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Decoration order detail (dcr/getInfo). Passed to the info fragment through its arguments.
 */
public class DecorateDetailInfo implements Serializable {

    public String id;
    public String taskId;
    public String companyId;
    /**
     * "1" 待审批 .. "8"; see DecorateOrderInfoFragment.setOperation.
     */
    public String status;
    public String statusName;
    /**
     * The current user may act on the order.
     */
    public boolean isProcess;
    /**
     * Contract image URLs joined with commas.
     */
    public String idcontractFiles;
    public String attributeStatusName;
    public String beginTime;
    public String endTime;
    public String reservationTime;
    public String roomInfo;
    public String buildArea;
    public String createdByName;
    public String createdTime;
    public String certNo;
    public String mobile;
    /**
     * Shown by OrderCountDownView.
     */
    public String timeout;
    public String failReason;

    /**
     * 审批结果
     */
    public String approveResult;
    public String approveOpinion;
    public String approveTime;
    /**
     * 验收结果
     */
    public String acceptanceResult;
    public String acceptanceOpinion;
    public String acceptanceTime;

    /**
     * 进度, in order.
     */
    public List<Process> processList;

    /**
     * Must stay Serializable, with every field serializable too; otherwise serializing a
     * DecorateDetailInfo with a non-empty processList throws NotSerializableException.
     */
    public static class Process implements Serializable {
        public String name;
        public String time;
        public boolean done;
    }
}
