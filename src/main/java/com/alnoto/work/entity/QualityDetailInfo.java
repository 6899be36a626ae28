/*
 * A Serializable holder for one task and its zones. zoneRelations and zoneCompleteRelations use
 * the same row type, ZoneRelationsBean. That bean is also a MultiItemEntity whose getItemType
 * returns its mutable itemType field, so a multi-item adapter can lay rows out differently once
 * that field is set.
 */
package com.alnoto.work.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class QualityDetailInfo implements Serializable{

    public String taskName;
    public String status;
    public String statusName;
    public String taskType;
    public String executorId;
    public String executorName;
    public String taskStartTime;
    public String taskEndTime;
    public String projectId;
    public String projectName;
    public String planId;
    public String majorImages;
    public String planStartTime;
    public String planEndTime;
    public String remark;
    public String id;
    public String createdTime;
    public String createdBy;
    public String createdName;
    /**
     * startTask is the only primitive flag here; del, and isPassInspection in the nested bean, are
     * Strings.
     */
    public boolean startTask;
    public String del;
    public String delBy;
    public String delTime;
    public String executorMobile;
    public List<ZoneRelationsBean> zoneRelations;
    public List<ZoneRelationsBean> zoneCompleteRelations;

    public static class ZoneRelationsBean implements Serializable, MultiItemEntity{
        public String id;
        public String zoneId;
        public String zoneName;
        public String criteriaId;
        public String criteriaName;
        public String spatialLocation;
        public String relationId;
        public String equipName;
        public String equipCode;
        public String images;
        public String status;
        public String inspectionOpinion;
        public String isPassInspection;
        public String completeTime;
        public String isInitiateCorrective;
        public String ticketId;
        public String createdBy;
        public String createdTime;
        /**
         * Every bean starts as TYPE_NORMAL (1) unless it is reassigned. getItemType returns
         * whatever value is stored there, whether TYPE_SPACE (2) or any other number.
         */
        public int itemType = TYPE_NORMAL;
        public static final int TYPE_NORMAL = 1;
        public static final int TYPE_SPACE = 2;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
