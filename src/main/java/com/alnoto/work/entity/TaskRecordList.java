/*
 * Holds one page of task records: paging counters beside a list of RecordsBean rows, each
 * describing a task with its plan window, executor, project and status.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Paged list of task records. The paging counters total, size, current and pages are strings, so
 * parse them before comparing them or doing arithmetic.
 */
public class TaskRecordList {

    public String total;
    public String size;
    public String current;
    public String pages;
    /**
     * Stays null unless the parsed data sets it, so check it before iterating.
     */
    public List<RecordsBean> records;

    /**
     * One task row; times and ids stay as the received strings and nothing here parses or checks
     * them.
     */
    public static class RecordsBean {

        public String createdBy;
        public String createdTime;
        public String del;
        /**
         * Fields typed Object hold whatever the parsed data gives for them, so check the runtime
         * type before casting.
         */
        public Object delBy;
        public Object delTime;
        public Object executorDeptId;
        public Object executorDeptName;
        public String executorId;
        public String executorName;
        public String id;
        public String planEndTime;
        public String planId;
        public String planStartTime;
        public String projectId;
        public String projectName;
        public Object remark;
        public String status;
        public Object taskEndTime;
        public String taskName;
        public Object taskStartTime;
        public String taskStatusName;
        public String taskType;
        public String taskTypeName;
        public Object timeOut;
    }
}
