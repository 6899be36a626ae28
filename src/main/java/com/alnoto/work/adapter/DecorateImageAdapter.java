/*
 * RecyclerView adapter over a list of ImageBean held by reference. Each cell loads its url with
 * Glide into iv_image. A click collects every url in list order and starts PreviewImageActivity at
 * the clicked index. getItemCount reads the list live, so the list must not be null and any change
 * to it needs a notify call.
 */
package com.alnoto.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnoto.R;
import com.alnoto.work.entity.RegisterCompanyInfo;
import com.alnoto.work.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of contract images. Tapping one opens the preview of all image urls at that position.
 */
public class DecorateImageAdapter extends RecyclerView.Adapter<DecorateImageAdapter.ViewHolder> {
    private List<RegisterCompanyInfo.ImageBean> mImages;

    public DecorateImageAdapter(List<RegisterCompanyInfo.ImageBean> images) {
        mImages = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decorate_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(mImages.get(position).url).into(holder.ivImage);
        holder.itemView.setOnClickListener(v -> {
            // The url list is rebuilt on every click, so it reflects the list as it is now. Its
            // order matches adapter positions, so the start index points at the tapped image.
            ArrayList<String> urls = new ArrayList<>();
            for (RegisterCompanyInfo.ImageBean image : mImages) {
                urls.add(image.url);
            }
            // getAdapterPosition is used instead of the bound position because the listener can
            // outlive a later rebind of the holder.
            PreviewImageActivity.start(v.getContext(), urls, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
