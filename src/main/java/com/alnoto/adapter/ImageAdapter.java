/*
 * RecyclerView adapter that loads each url of the given list into an image with Glide and opens
 * the preview of the whole list when one is tapped. The list is stored as passed, so the owner's
 * changes show once the adapter is notified.
 */
package com.alnoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnoto.R;
import com.alnoto.work.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of images loaded from urls. Tapping one opens the preview of all urls at that
 * position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private List<String> mUrls;

    public ImageAdapter(List<String> urls) {
        mUrls = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(mUrls.get(position)).into(holder.ivImage);
        // The position is read at click time through getAdapterPosition, not taken from the bind
        // position. A holder shifted by inserts or removals therefore still previews the right
        // image. The urls are copied, so the preview keeps the set as it was at the tap.
        holder.itemView.setOnClickListener(v ->
                PreviewImageActivity.start(v.getContext(), new ArrayList<>(mUrls), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
