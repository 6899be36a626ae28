/*
 * Binds BackLogActivity's views by id into its fields and routes taps through debouncing
 * listeners: the search icon calls selectDate and the search text calls onSearch. The two tapped
 * views are held here so that unbind can remove their listeners. unbind clears the fields and
 * works only once, throwing when called again.
 */
package com.alnoto.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alnoto.R;

public class BackLogActivity_ViewBinding implements Unbinder {
    private BackLogActivity target;

    private View ivSearchClickView;
    private View searchClickView;

    /**
     * Uses the decor view of the window, so the activity's content view must already be set.
     */
    public BackLogActivity_ViewBinding(BackLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BackLogActivity_ViewBinding(final BackLogActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // Required lookups throw, with the field name in the message, when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'selectDate'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        // tv_search has a click handler but no field in the activity, so only its view is kept,
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        BackLogActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivSearch = null;
        target.llSearch = null;
        target.appbarLayout = null;

        ivSearchClickView.setOnClickListener(null);
        ivSearchClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
