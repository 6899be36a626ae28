/*
 * Payload of WorkBiz.employList, with staff given as id/name pairs.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Staff who can take a decoration order.
 */
public class Employ {

    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
    }
}
