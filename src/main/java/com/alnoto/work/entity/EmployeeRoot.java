/*
 * Payload of WorkBiz.employee for one department, as id/name pairs.
 */
package com.alnoto.work.entity;

import java.util.List;

public class EmployeeRoot {

    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
    }
}
