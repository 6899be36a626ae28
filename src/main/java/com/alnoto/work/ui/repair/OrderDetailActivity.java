/*
 * Shows one work order as two tabs in a ViewPager, loaded from the server by ticket id.
 * getIntentData picks the id from push data or the launching intent. onCreate styles the tab
 * strip, fetches the order behind a loading dialog, and builds the pager only when a non-null
 * order arrives. The activity closes itself when a refresh event or a close event is posted on the
 * event bus.
 */
package com.alnoto.work.ui.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alnoto.R;
import com.alnoto.adapter.CommonFragmentAdapter;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.push.PushUtil;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.fragment.repair.OrderDealRecordFragment;
import com.alnoto.work.fragment.repair.OrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:工单详情页面
 *
 */
public class OrderDetailActivity extends BaseToolBarActivity {

    /**
     * Filled by getIntentData and read in onCreate as the id of the order to fetch.
     */
    private String mTicketId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public String getCurrentTitle() {
        return "工单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tab strip is the TabLayout's first child, a LinearLayout; middle dividers draw a
        // vertical line between tabs, inset 40 pixels at the top and bottom.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        linearLayout.setDividerPadding(40);
        // Titles are matched to fragments by position, so their order must match the two fragments
        // added in onNext.
        List<String> titleList = new ArrayList<>();
        titleList.add("工单信息");
        titleList.add("处理记录");
        List<Fragment> fragmentList = new ArrayList<>();
        LoadingUtil.showLoadingDialog(this);
        // Both outcomes dismiss the loading dialog; on an error or a null order the pager is left
        // without an adapter and no tabs appear.
        WorkBiz.getTicketById(mTicketId).subscribe(new ObserverAdapter<OrderDetail>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();

            }

            @Override
            public void onNext(OrderDetail orderDetail) {
                LoadingUtil.dismissDialog();
                if (null == orderDetail) {
                    return;
                }
                fragmentList.add(OrderDetailFragment.getInstance(orderDetail));
                fragmentList.add(OrderDealRecordFragment.getInstance(orderDetail));
                CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
                viewPager.setAdapter(commonFragmentAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    @Override
    public void getIntentData() {
        // A non-empty id from push data wins over the ticketId extra that start puts in the
        // intent.
        mTicketId = !TextUtils.isEmpty(PushUtil.getId(this)) ? PushUtil.getId(this) : getIntent().getStringExtra("ticketId");
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ticketId", id);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshWorkOrderEvent eventMessage) {
        if (eventMessage != null) {
            finish();
        }
    }

    /**
     * Dispatching, completing or collecting payment elsewhere closes this page too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        finish();
    }
}
