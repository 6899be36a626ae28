/*
 * Compound view that inflates view_comment into itself and fills its three text views from an
 * OrderDetail.Comment each time setData is called.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.work.entity.OrderDetail;

/**
 * The owner's comment on a repair order: pointLevel as stars out of five, the text and the time.
 */
public class CommentView extends LinearLayout {
    private final TextView tvPointLevel;
    private final TextView tvCommentInfo;
    private final TextView tvCommentTime;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_comment, this);
        tvPointLevel = findViewById(R.id.tv_point_level);
        tvCommentInfo = findViewById(R.id.tv_comment_info);
        tvCommentTime = findViewById(R.id.tv_comment_time);
    }

    /**
     * pointLevel 3 shows "★★★☆☆".
     */
    public void setData(OrderDetail.Comment comment) {
        StringBuilder stars = new StringBuilder();
        // Five slots, each filled while i is at most pointLevel. So a level of 0 or less gives
        // five empty stars, and 5 or more gives five filled ones.
        for (int i = 1; i <= 5; i++) {
            stars.append(i <= comment.pointLevel ? "★" : "☆");
        }
        // No state is kept between calls, so setData can be called again to show another comment.
        tvPointLevel.setText(stars);
        tvCommentInfo.setText(comment.info);
        tvCommentTime.setText(comment.createdTime);
    }
}
