/*
 * Shows a work order's details in two tabs, order info and handling records, with a TabLayout
 * driving a ViewPager. onCreate adds dividers between the tabs, shows a loading dialog and fetches
 * the detail with WorkBiz.getInfo for the ticketId extra. The two fragments are built, and the
 * pager and tabs connected, only when that detail arrives. The type extra is passed to the info
 * fragment.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alnoto.R;
import com.alnoto.adapter.CommonFragmentAdapter;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.DecorateDetailInfo;
import com.alnoto.work.fragment.DecorateDealRecordFragment;
import com.alnoto.work.fragment.decorate.DecorateOrderInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情
 */

public class DecorateOrderDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String mTicketId;
    private String mTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The TabLayout's first child is the strip that holds the tab views; setting dividers on
        // it draws a line between the two tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//两个tab中间的间隔效果
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        linearLayout.setDividerPadding(40); //设置分割线的padding

        List<String> titleList = new ArrayList<>();
        titleList.add("工单信息");
        titleList.add("处理记录");

        List<Fragment> fragmentList = new ArrayList<>();
        // Read straight from the intent, with a default of 0, and handed to
        // DecorateOrderInfoFragment.
        final int type = getIntent().getIntExtra("type", 0);

        LoadingUtil.LoadingDialog(this);
        // mTicketId is read by getIntentData. The same id loads the detail here and is also given
        // to the record fragment.
        WorkBiz.getInfo(mTicketId)
                .subscribe(new ObserverAdapter<DecorateDetailInfo>(){
                    @Override
                    public void onNext(DecorateDetailInfo decorateDetailInfo) {
                        try {
                            LoadingUtil.dismissDialog();
                            // Fragments are added in the same order as titleList, so each tab gets
                            // its matching title.
                            fragmentList.add(DecorateOrderInfoFragment.getInstance(decorateDetailInfo, type));
                            fragmentList.add(DecorateDealRecordFragment.getInstance(mTicketId));
                            CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
                            viewPager.setAdapter(commonFragmentAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the loading dialog closes and no pages are set up, so the pager
                        // stays without an adapter.
                        LoadingUtil.dismissDialog();
                    }
                });
    }

    @Override
    public void getIntentData() {
        mTicketId = getIntent().getStringExtra("ticketId");
    }

    public static void start(Context context, String ticketId, int type) {
        Intent intent = new Intent(context, DecorateOrderDetailActivity.class);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "工单详情";
    }

    /**
     * Position 0 is the order info page and 1 the handling record page. The null check skips the
     * call while the pager is not bound.
     */
    public void setCurrentPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_order_detail;
    }
}
