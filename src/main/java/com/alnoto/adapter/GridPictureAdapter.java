/*
 * BaseAdapter for a picture grid that reads the caller's url list on every call and never changes
 * it. getCount adds one slot for the add tile while there are fewer than countSize urls. getView
 * decides for each position whether to draw that tile or a picture, and connects the add, delete
 * and preview clicks. Removing a picture is left to whoever owns the delete listener.
 */
package com.alnoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnoto.R;
import com.alnoto.work.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid over the caller's live url list. While urls.size() < countSize a trailing "add" tile
 * follows the pictures; tapping it calls AddListener with url null and position urls.size().
 * A picture's delete button calls DeleteListener with its url and index (the caller removes it and
 * refreshes); tapping the picture opens the preview.
 */
public class GridPictureAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mUrls;
    /**
     * Defaults to 0, so until setCountSize is called the add tile never appears, because size < 0
     * is never true.
     */
    private int countSize;
    private AddListener mAddListener;
    private DeleteListener mDeleteListener;

    public GridPictureAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }

    public void setOnAddListener(AddListener addListener) {
        mAddListener = addListener;
    }

    public void setOnDeleteClickListener(DeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        // Example: countSize 9 with 3 urls gives 4 slots, positions 0 to 2 pictures and position 3
        // the add tile; with 9 urls the grid holds exactly 9 pictures.
        return mUrls.size() < countSize ? mUrls.size() + 1 : mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mUrls.size() ? mUrls.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given. The same view can switch between tile kinds,
        // so each branch resets the image, the delete visibility and the click handler.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_grid_picture, parent, false);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);
        View tvDelete = view.findViewById(R.id.tv_delete);
        if (position == mUrls.size()) {
            // the add tile; a recycled picture view may still have a Glide load pending
            Glide.with(mContext).clear(ivPicture);
            ivPicture.setImageResource(R.drawable.icon_add_pic);
            tvDelete.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                if (mAddListener != null) mAddListener.onAddClick(null, position);
            });
        } else {
            String url = mUrls.get(position);
            Glide.with(mContext).load(url).into(ivPicture);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(v -> {
                if (mDeleteListener != null) mDeleteListener.onDeleteClick(url, position);
            });
            // The preview gets a copy of the list, so later edits to the grid do not reach a
            // preview that is already open.
            view.setOnClickListener(v -> PreviewImageActivity.start(mContext, new ArrayList<>(mUrls), position));
        }
        return view;
    }

    public interface AddListener {
        void onAddClick(String url, int position);
    }

    public interface DeleteListener {
        void onDeleteClick(String url, int position);
    }
}
