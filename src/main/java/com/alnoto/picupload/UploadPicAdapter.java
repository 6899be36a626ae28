/*
 * Backs a picture grid holding type 1 image items and a trailing type 0 "add" item. addAnnex
 * inserts new images before that item and drops it once the list exceeds maxCount. Deleting an
 * image restores the add item if it is missing. After each change the listener gets the image
 * count, and getImages joins the image URLs with commas. Tapping an image opens a preview of all
 * of them.
 */
package com.alnoto.picupload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadPicAdapter extends BaseMultiItemQuickAdapter<UploadInfo, BaseViewHolder> {
    private UploadPicListener mUploadPicListener;
    private boolean isEdit;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int maxCount;

    public UploadPicAdapter(List<UploadInfo> data) {
        super(data);
        // Both types share one layout; convert tells them apart by view type.
        addItemType(0, R.layout.item_upload_pic);
        addItemType(1, R.layout.item_upload_pic);
    }

    public UploadPicAdapter(List<UploadInfo> data, int maxImageCount) {
        super(data);
        this.maxCount = maxImageCount;
        addItemType(0, R.layout.item_upload_pic);
        addItemType(1, R.layout.item_upload_pic);
    }

    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadInfo item) {
        // type 0 is the trailing "add picture" item, type 1 an uploaded image
        switch (helper.getItemViewType()) {
            case 0:
                helper.setImageResource(R.id.upload_icon, R.drawable.icon_add_pic);
                // The add item passes false here while images pass isEdit, so its delete control
                // matches an image's when editing is off.
                helper.setGone(R.id.upload_delete, false);
                break;
            case 1:
                Glide.with(mContext).load(item.url).into((ImageView) helper.getView(R.id.upload_icon));
                helper.setGone(R.id.upload_delete, isEdit);
                helper.getView(R.id.upload_delete).setOnClickListener(v -> {
                    // Position is read at click time rather than bind time, because earlier
                    // removals shift items.
                    int pos = helper.getAdapterPosition();
                    // If the list is full (the last item is an image), the add item is appended
                    // first; appending at the end leaves pos pointing at the right image.
                    UploadInfo info = mData.get(mData.size() - 1);
                    if (info.type != 0) {
                        mData.add(new UploadInfo(0));
                        notifyItemInserted(mData.size() - 1);
                    }
                    mData.remove(pos);
                    notifyItemRemoved(pos);
                    if (mUploadPicListener != null)
                        mUploadPicListener.picUploadCount(mData.size() - 1);
                });
                helper.itemView.setOnClickListener(view -> {
                    ArrayList<String> urls = new ArrayList<>();
                    for (UploadInfo info : mData) {
                        if (info.type == 0) continue;
                        urls.add(info.url);
                    }
                    // The add item only sits at the end, so an image's adapter position equals its
                    // index in urls.
                    PreviewImageActivity.start(mContext, urls, helper.getAdapterPosition());
                });
                break;
        }
    }

    public void addAnnex(String url) {
        // Before insertion, the size counts old images plus the add item, which equals the new
        // image count: 2 images plus the add item gives 3.
        int realCount = mData.size();
        // Inserting at size - 1 puts the image just ahead of the trailing add item; after the add,
        // that index is size - 2.
        mData.add(mData.size() - 1, new UploadInfo(1, url));
        notifyItemInserted(mData.size() - 2);
        // With maxCount 3, the third image makes size 4, so the add item at the end is removed and
        // its old index, now equal to size, is notified.
        if (mData.size() > maxCount) {
            mData.remove(mData.size() - 1);
            notifyItemRemoved(mData.size());
            realCount = maxCount;
        }
        if (mUploadPicListener != null)
            mUploadPicListener.picUploadCount(realCount);
    }

    public String getImages() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type == 0) continue;
            builder.append(mData.get(i).url);
            // No comma follows the last image, whose index is size - 2 when the add item trails
            // and size - 1 otherwise; [a, b, add] yields "a,b".
            if (i != (mData.get(mData.size() - 1).type == 0 ? mData.size() - 2 : mData.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();

    }

    public void setUploadPicListener(UploadPicListener mUploadPicListener) {
        this.mUploadPicListener = mUploadPicListener;
    }

    /**
     * Receives the number of images after each add or delete.
     */
    public interface UploadPicListener {
        void picUploadCount(int count);
    }

}
