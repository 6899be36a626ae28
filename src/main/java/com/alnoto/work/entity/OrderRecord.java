/*
 * A row type for a multi-item list adapter. getItemType returns the type given to the only
 * constructor, so the adapter can pick a layout for each record. That constructor overwrites the
 * field's initial 0.
 */
package com.alnoto.work.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OrderRecord implements MultiItemEntity,Serializable{
    public String id;
    public String ticketId;
    public String processBy;
    public String processName;
    public String processMobile;

    public int type = 0;
    public String title;
    public String info;
    public String images;
    public String processTime;

    public OrderRecord(int itemType) {
        this.type = itemType;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
