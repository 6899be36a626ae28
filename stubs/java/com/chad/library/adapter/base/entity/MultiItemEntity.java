// Stand-in for BaseRecyclerViewAdapterHelper 2.x (MultiItemEntity.getItemType): the row type a multi-item adapter uses as view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
