/*
 * Payload of WorkBiz.ticketCategory; typeList holds the child categories as id/name pairs.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Order categories under a parent category.
 */
public class OrderType {

    public List<TypeListBean> typeList;

    public static class TypeListBean {
        public String id;
        public String name;
    }
}
