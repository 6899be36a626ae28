/*
 * Payload of WorkBiz.deptDispatch. The fields are display strings, and list holds staff as id/name
 * pairs.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Dispatch data of a repair order: its department, category, limit and level, and the staff list.
 */
public class DispatchInfo {

    public String deptName;
    public String typeName;
    public String processOvertime;
    public String levelName;
    public String info;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
    }
}
