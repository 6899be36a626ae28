/*
 * Shows a tabbed list of work items for one of several modes chosen by the "type" extra. There are
 * nine tabs, each backed by a BackLogFragment created with the mode and a category code. In mode 0
 * the tab labels carry counts fetched through WorkBiz.totalType, fetched again whenever a
 * RefreshWorkOrderEvent arrives on the main thread, and the header icon opens the search screen.
 * In other modes the labels stay plain and the header icon runs a start-date picker followed by an
 * end-date picker, whose result is posted as a SelectTimeEvent carrying the current tab's category
 * code. Tab labels, fragments, count updates and the picker's tab mapping all depend on the same
 * tab order.
 */
package com.alnoto.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alnoto.R;
import com.alnoto.adapter.SaveStateFragmentAdapter;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.TimeUtils;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.entity.SelectTimeEvent;
import com.alnoto.work.entity.TypeNum;
import com.alnoto.work.fragment.BackLogFragment;
import com.alnoto.work.ui.SearchWorkOrderActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办事项
 */
public class BackLogActivity extends BaseToolBarActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Mode read from the "type" extra. It is 0 when the extra is absent, as with the start method
     * that takes no type.
     */
    private int mType;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_back_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below read mType and the bound views, so getIntentData and view binding must
        // have run by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        initShowByType();
        initTabTitleList();
        initFragmentList();
        // The adapter pairs fragments and titles by position, so the order of mFragmentList must
        // match the order of mTitleList.
        viewPager.setAdapter(new SaveStateFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        tabLayout.setupWithViewPager(viewPager);
        getTabTextData();
    }

    /**
     * 不同页面背景及事件操作不同按钮
     */
    private void initShowByType() {
        if (mType == 0) {
            llSearch.setVisibility(View.GONE);
            // Clearing the scroll flags on the app bar's first child keeps the header from
            // scrolling away in mode 0.
            AppBarLayout.LayoutParams mAppbarlayoutParams = (AppBarLayout.LayoutParams) appbarLayout.getChildAt(0).getLayoutParams();
            mAppbarlayoutParams.setScrollFlags(0);
            ivSearch.setVisibility(View.VISIBLE);
            ivSearch.setImageResource(R.drawable.icon_public_sousuo);
        } else {
            ivSearch.setVisibility(View.VISIBLE);
            ivSearch.setImageResource(R.drawable.icon_pubic_shijian);
        }
    }

    /**
     * 设置viewpager标题
     */
    private void initTabTitleList() {
        // Mode 0 labels start with a (0) count that refreshTabText later replaces. The label text
        // written there must match these prefixes.
        if (mType == 0) {
            mTitleList.add("全部");
            mTitleList.add("装修管理(0)");
            mTitleList.add("报事报修(0)");
            mTitleList.add("品质整改(0)");
            mTitleList.add("品质巡查(0)");
            mTitleList.add("保洁任务(0)");
            mTitleList.add("绿化任务(0)");
            mTitleList.add("设备巡检(0)");
            mTitleList.add("设备维保(0)");

        } else {
            mTitleList.add("全部");
            mTitleList.add("装修管理");
            mTitleList.add("报事报修");
            mTitleList.add("品质整改");
            mTitleList.add("品质巡查");
            mTitleList.add("保洁任务");
            mTitleList.add("绿化任务");
            mTitleList.add("设备巡检");
            mTitleList.add("设备维保");
        }

    }

    /**
     * 依次排序
     */
    private void initFragmentList() {

        // Tab positions map to category codes 0, 2, 1, 3, 4, 6, 5, 7, 8, so positions 1 and 2 swap
        // codes, and so do positions 5 and 6. selectDate repeats this swap when it sends the code
        // for the current tab.
        mFragmentList.add(BackLogFragment.getInstance(mType, 0));
        mFragmentList.add(BackLogFragment.getInstance(mType, 2));
        mFragmentList.add(BackLogFragment.getInstance(mType, 1));
        mFragmentList.add(BackLogFragment.getInstance(mType, 3));
        mFragmentList.add(BackLogFragment.getInstance(mType, 4));
        mFragmentList.add(BackLogFragment.getInstance(mType, 6));
        mFragmentList.add(BackLogFragment.getInstance(mType, 5));
        mFragmentList.add(BackLogFragment.getInstance(mType, 7));
        mFragmentList.add(BackLogFragment.getInstance(mType, 8));
    }

    @Override
    public void getIntentData() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public String getCurrentTitle() {
        return getTitle(mType);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BackLogActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 获取每个TAB的数量
     */
    private void getTabTextData() {
        // Only mode 0 shows counts, so other modes make no request.
        if (mType != 0) {
            return;
        }
        // Asks for counts over the range returned by the two TimeUtils helpers, and relabels the
        // tabs when the result arrives in onNext.
        WorkBiz.totalType(TimeUtils.getLastMinMonthDate(), TimeUtils.getPerLastDayOfMonth(), mType).subscribe(new ObserverAdapter<TypeNum>() {
            @Override
            public void onNext(TypeNum typeNum) {
                refreshTabText(typeNum);

            }
        });
    }

    /**
     * 设置TAB显示数量
     */
    public void refreshTabText(TypeNum typeNum) {
        //获取各个item
        TabLayout.Tab tabDecorate = tabLayout.getTabAt(1);
        // Positions follow initTabTitleList: position 3 takes recCount and position 4 takes
        // insCount, so the text written for each tab must match that tab's title prefix. A tab
        // whose count is null or empty keeps its current label.
        TabLayout.Tab tabTicket = tabLayout.getTabAt(2);
        TabLayout.Tab tabInspect = tabLayout.getTabAt(4);
        TabLayout.Tab tabReport = tabLayout.getTabAt(3);
        TabLayout.Tab tabClean = tabLayout.getTabAt(5);
        TabLayout.Tab tabGreen = tabLayout.getTabAt(6);
        TabLayout.Tab tabCheck = tabLayout.getTabAt(7);
        TabLayout.Tab tabMain = tabLayout.getTabAt(8);
        //更新显示数据
        if (tabDecorate != null && !TextUtils.isEmpty(typeNum.decCount)) {
            tabDecorate.setText("装修管理(" + typeNum.decCount + ")");
        }
        if (tabTicket != null && !TextUtils.isEmpty(typeNum.ticCount)) {
            tabTicket.setText("报事报修(" + typeNum.ticCount + ")");
        }
        if (tabInspect != null && !TextUtils.isEmpty(typeNum.insCount)) {
            tabInspect.setText("品质巡查(" + typeNum.insCount + ")");
        }
        if (tabReport != null && !TextUtils.isEmpty(typeNum.recCount)) {
            tabReport.setText("品质整改(" + typeNum.recCount + ")");
        }
        if (tabClean != null && !TextUtils.isEmpty(typeNum.cleCount)) {
            tabClean.setText("保洁任务(" + typeNum.cleCount + ")");
        }
        if (tabGreen != null && !TextUtils.isEmpty(typeNum.greCount)) {
            tabGreen.setText("绿化任务(" + typeNum.greCount + ")");
        }
        if (tabCheck != null && !TextUtils.isEmpty(typeNum.cheCount)) {
            tabCheck.setText("设备巡检(" + typeNum.cheCount + ")");
        }
        if (tabMain != null && !TextUtils.isEmpty(typeNum.maiCount)) {
            tabMain.setText("设备维保(" + typeNum.maiCount + ")");
        }
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BackLogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns an empty title for any type outside 0 to 4.
     */
    public String getTitle(int type) {
        String title = "";
        switch (type) {
            case 0:
                title = "待办事项";
                break;
            case 1:
                title = "我发起的";
                break;
            case 2:
                title = "超时事项";
                break;
            case 3:
                title = "已办事项";
                break;
            case 4:
                title = "督办事项";
                break;
        }
        return title;
    }

    @OnClick(R.id.tv_search)
    public void onSearch() {
        SearchWorkOrderActivity.start(this);
    }

    @OnClick(R.id.iv_search)
    public void selectDate() {
        // In mode 0 the header icon is the search icon, so it opens search just as the search text
        // does.
        if (mType == 0) {
            SearchWorkOrderActivity.start(this);
        } else {
            //根据TAB位置依次排序
            int currentItem = viewPager.getCurrentItem();

            // Converts the tab position to the category code of that tab's fragment. For example,
            // position 1 holds the fragment created with code 2, so 2 is sent.
            if (currentItem == 1) {
                currentItem = 2;
            } else if (currentItem == 2) {
                currentItem = 1;
            } else if (currentItem == 5) {
                currentItem = 6;
            } else if (currentItem == 6) {
                currentItem = 5;
            }
            // Copied into a final local because the anonymous listeners below capture it.
            int finalCurrentItem = currentItem;
            TimePickerBuilder startBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //选择结束时间
                    final String startTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                    // The end picker's range starts at the chosen start date, so the end date
                    // cannot fall before it. No upper bound is set.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    new TimePickerBuilder(BackLogActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            final String endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            // Both dates are formatted as yyyy-MM-dd, and subscribers receive the
                            // start date, the end date and the category code.
                            EventBus.getDefault().post(new SelectTimeEvent(startTime, endTime, finalCurrentItem));
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setTitleText("结束时间")
                            .setRangDate(cal, null)
                            .build()
                            .show();
                }
            });
            // The three true flags show only the year, month and day columns. Submitting the start
            // picker moves on to the end picker rather than finishing.
            startBuilder.setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("开始时间")
                    .setSubmitText("下一步")
                    .build()
                    .show();
        }
    }

    /**
     * 刷新TAB数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshWorkOrderEvent event) {
        // Only mode 0 fetches counts again; other modes ignore the event.
        if (event == null) {
            return;
        }
        if (mType == 0) {
            getTabTextData();
        }

    }

}
