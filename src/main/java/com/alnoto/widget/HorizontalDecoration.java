/*
 * Sets each RecyclerView item's left offset: one spacing for the item at adapter position 0,
 * another for every other item.
 */
package com.alnoto.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private int firstSpacing;
    private int otherSpacing;

    /**
     * @param firstSpacing 第一个item的left
     * @param otherSpacing 其他项的left
     */
    public HorizontalDecoration(int firstSpacing, int otherSpacing) {
        this.firstSpacing = firstSpacing;
        this.otherSpacing = otherSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets -1 here and so takes
        // otherSpacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstSpacing;
        } else {
            outRect.left = otherSpacing;
        }
    }
}
