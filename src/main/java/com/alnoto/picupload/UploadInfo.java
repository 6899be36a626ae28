/*
 * getItemType returns type, so the multi-item adapter picks the add layout for 0 and the image
 * layout for 1. The one-argument constructor leaves url null, which suits the add tile.
 */
package com.alnoto.picupload;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tile of UploadPicAdapter: type 0 the "add" tile, type 1 an uploaded image.
 */
public class UploadInfo implements MultiItemEntity {

    public int type;
    public String url;

    public UploadInfo(int type) {
        this.type = type;
    }

    public UploadInfo(int type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
