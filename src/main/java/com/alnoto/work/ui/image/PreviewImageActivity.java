/*
 * Shows a list of image urls one per page in a ViewPager, opened at a chosen index, with a
 * TextView reading the page number over the total. start puts the urls and index into the intent,
 * getIntentData reads them back into mUrls and mPosition, and onCreate builds the pager from those
 * fields, so they must be filled before onCreate's body runs. The adapter makes a fresh ImageView
 * per page and Glide loads the url into it. Both the page listener and the initial setup update
 * the indicator through showIndicator.
 */
package com.alnoto.work.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;

import java.util.ArrayList;

/**
 * 查看图片: swipes through the given image urls, opened at one of them, with an "i/n" indicator.
 */
public class PreviewImageActivity extends BaseToolBarActivity {

    /**
     * Image urls in page order; the adapter's page count and the indicator's total both come from
     * its size.
     */
    private ArrayList<String> mUrls;
    /**
     * Index of the page to open at; it is 0 when the intent carries no position.
     */
    private int mPosition;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvIndicator = findViewById(R.id.tv_indicator);
        ViewPager viewPager = findViewById(R.id.viewPager_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewImageActivity.this);
                // Glide fills the view asynchronously, and tying the request to this activity lets
                // Glide end it with the activity's lifecycle.
                Glide.with(PreviewImageActivity.this).load(mUrls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages that leave the pager's
                // range do not pile up in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Opening at index 0 changes no page, so onPageSelected may never fire for the first page;
        // the indicator is therefore set directly on the next line.
        viewPager.setCurrentItem(mPosition);
        showIndicator(mPosition);
    }

    private void showIndicator(int position) {
        // Position is zero-based, so the third of five urls reads 3/5.
        tvIndicator.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    public void getIntentData() {
        mUrls = getIntent().getStringArrayListExtra("urls");
        mPosition = getIntent().getIntExtra("position", 0);
    }

    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "查看图片";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }
}
