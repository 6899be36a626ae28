/*
 * Shows a paged list of work orders for one type and tab, filtered either by a date picked on a
 * calendar (type 0) or by a fixed month range (every other type). getInstance stores type and
 * tabType as arguments, and onCreate reads them back. onViewCreated chooses which views are
 * visible and which RecyclerView and SwipeRefreshLayout pair the rest of the code uses;
 * onActivityCreated then starts the first load. Every list load goes through loadData, which
 * builds its query from mCurrentStartTime, mCurrentEndTime, mPage and mSize, then replaces or
 * appends to mWorkOrderList. EventBus events re-run the loads, and in calendar mode getPointList
 * feeds date markers to the calendar adapter.
 */
package com.alnoto.work.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.view.WeekBar;
import com.alnoto.R;
import com.alnoto.base.BaseFragment;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.TimeUtils;
import com.alnoto.widget.MonthSelectView;
import com.alnoto.work.adapter.OrderCalendarAdapter;
import com.alnoto.work.adapter.WorkOrderAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.CalendarPoint;
import com.alnoto.work.entity.OperationRefreshEvent;
import com.alnoto.work.entity.PropertyMatterList;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.entity.SelectTimeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 待办
 */
public class BackLogFragment extends BaseFragment {

    @BindView(R.id.recyclerView_calendar)
    RecyclerView recyclerViewCalendar;
    @BindView(R.id.swipe_calendar)
    SwipeRefreshLayout swipeCalendar;
    @BindView(R.id.miui9Calendar)
    Miui9Calendar miui9Calendar;
    @BindView(R.id.ll_change_month)
    LinearLayout llChangeMonth;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.month_select_view)
    MonthSelectView monthSelectView;
    @BindView(R.id.week_bar)
    WeekBar weekBar;
    @BindView(R.id.recyclerView_normal)
    RecyclerView recyclerViewNormal;
    @BindView(R.id.swipe_normal)
    SwipeRefreshLayout swipeNormal;
    private WorkOrderAdapter mWorkOrderAdapter;
    private List<PropertyMatterList.RecordsBean> mWorkOrderList = new ArrayList<>();
    private Context mContext;
    /**
     * mPage starts at 1, goes back to 1 on each fresh load and rises by one after each page
     * arrives. mSize (20) is both the page size sent and the threshold for the last page.
     */
    private int mType, mTabType, mPage = 1, mSize = 20;
    private OrderCalendarAdapter mCalendarAdapter;
    /**
     * Sent as startDay; in calendar mode it holds the selected date, otherwise the month start set
     * in initCalendarShow, and a matching SelectTimeEvent can replace it.
     */
    private String mCurrentStartTime;
    private String mCurrentEndTime;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Subscription of the latest listByType call, captured in onSubscribe so the next fresh load
     * can dispose it.
     */
    private Disposable mLoading;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshWorkOrderEvent event) {
        if (event != null) {
            // getPointList returns at once unless in calendar mode, so for other types only the
            // list reloads, from page 1.
            getPointList();
            loadData(false);
        }

    }

    /** A decoration order changed state: reloads as a refresh event does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationRefreshEvent event) {
        onEvent(new RefreshWorkOrderEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        // Only events for this fragment's tab apply; instances created with a different tabType
        // ignore them.
        if (event != null && mTabType == event.tabType) {
            mCurrentStartTime = event.startTime;
            mCurrentEndTime = event.endTime;
            loadData(false);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so without arguments the fragment runs in
            // calendar mode and never sends cType.
            mType = getArguments().getInt("type");
            mTabType = getArguments().getInt("tabType");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the list's LayoutManager in initRv.
        mContext = context;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backlog, container, false);
        // Fills every @BindView field from the inflated view; onViewCreated relies on them being
        // set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initCalendarShow must run first because it sets the date range for non-calendar mode,
        // and initRv must run before initCalendar, whose listener calls loadData on the adapter
        // initRv creates.
        initCalendarShow();

        initRv();
        initCalendar();
    }

    private void initCalendarShow() {

        // Calendar mode shows the week bar and calendar and hides the plain list; every other type
        // does the reverse and queries a month range.
        if (mType == 0) {
            weekBar.setVisibility(View.VISIBLE);
            miui9Calendar.setVisibility(View.VISIBLE);
            swipeNormal.setVisibility(View.GONE);


        } else {
            weekBar.setVisibility(View.GONE);
            miui9Calendar.setVisibility(View.GONE);
            swipeNormal.setVisibility(View.VISIBLE);
            // Same bounds that initCalendar uses for the calendar's selectable interval.
            mCurrentStartTime = TimeUtils.getLastMinMonthDate();
            mCurrentEndTime = TimeUtils.getPerLastDayOfMonth();

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-calendar types load page 1 right away; calendar mode only fetches markers here, and
        // its list loads when the calendar reports a selected date.
        if (mType != 0) {
            loadData(false);
        } else {
            getPointList();
        }


    }

    private void initRv() {
        // Later code only touches mRecyclerView and mSwipeRefreshLayout, so this choice decides
        // which list all loads and refreshes drive.
        mRecyclerView = mType == 0 ? recyclerViewCalendar : recyclerViewNormal;
        mSwipeRefreshLayout = mType == 0 ? swipeCalendar : swipeNormal;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty, null);
        // getItemResourceId also sets the empty view's text, so it runs before setEmptyView.
        mWorkOrderAdapter = new WorkOrderAdapter(mWorkOrderList, getItemResourceId(emptyView), mType);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mWorkOrderAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);
        mWorkOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page 200 ms later, using the mPage left by the previous
                // success.
                mRecyclerView.postDelayed(() -> loadData(true), 200);

            }
        }, mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Loads only if the spinner is still showing when the delayed task runs.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            loadData(false);
                        }

                    }
                }, 200);
            }
        });
    }


    private void initCalendar() {
        if (mType != 0) {
            return;
        }
        // Today as yyyy-MM-dd, used both as the interval's initial date and for the jump below.
        String initializeDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd");
        miui9Calendar.setWeekHoldEnable(true);
        miui9Calendar.setDateInterval(TimeUtils.getLastMinMonthDate(), TimeUtils.getPerLastDayOfMonth(), initializeDate);
        mCalendarAdapter = new OrderCalendarAdapter(miui9Calendar);
        miui9Calendar.setCalendarAdapter(mCalendarAdapter);
        miui9Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        //日历点击  日期禁用
        miui9Calendar.setOnClickDisableDateListener(new OnClickDisableDateListener() {
            @Override
            public void onClickDisableDate(LocalDate disableDate) {

            }
        });
        miui9Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // Month state shows llChangeMonth and turns ivOperation to 180 degrees; week state
                // hides it and turns it back to 0, over 200 ms.
                boolean isMonthSate = calendarState==CalendarState.MONTH;
                llChangeMonth.setVisibility(isMonthSate ? View.VISIBLE : View.GONE);
                ViewCompat.animate(ivOperation).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).rotation(isMonthSate ? 180 : 0).start();
            }
        });
        miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate
                    localDate, DateChangeBehavior dateChangeBehavior) {
                // Keeps the month selector in step with the calendar even when no date is
                // selected.
                monthSelectView.setSelect(month);
                // A null date means nothing is selected, so the list stays as it is. Otherwise
                // LocalDate.toString gives yyyy-MM-dd, and start and end are the same day, so the
                // query covers that single day.
                if (localDate != null) {
                    mCurrentStartTime = localDate.toString();
                    mCurrentEndTime = localDate.toString();
                    loadData(false);
                }

            }
        });


        // Posted to the view's message queue so the jump runs after the current setup pass.
        miui9Calendar.post(new Runnable() {
            @Override
            public void run() {
                miui9Calendar.jumpDate(initializeDate);
            }
        });

        // A pick here moves the calendar, whose change listener then calls setSelect with the new
        // month.
        monthSelectView.setSelectListener(new MonthSelectView.SelectListener() {
            @Override
            public void select(int year, int month) {
                miui9Calendar.jumpMonth(year, month);
            }
        });

    }

    private void getPointList() {
        if (mType != 0) {
            return;
        }
        // Fetches markers for the whole selectable interval, not just the visible month, and
        // passes the dates to the calendar adapter.
        WorkBiz.getTypeDate(TimeUtils.getLastMinMonthDate(), TimeUtils.getPerLastDayOfMonth(), mTabType, mType).subscribe(new ObserverAdapter<CalendarPoint>() {
            @Override
            public void onNext(CalendarPoint calendarPoint) {
                mCalendarAdapter.setPointList(calendarPoint.dates);
            }
        });

    }

    /**
     * Returns the row layout for mType and sets the empty text as a side effect. Type 1 sets its
     * text and breaks to item_work_order; types 2 and 3 share the overtime layout; type 4 uses the
     * supervise layout; type 0 and any other value keep the layout's default text and get
     * item_work_order.
     */
    private int getItemResourceId(View view) {

        TextView emptyText = view.findViewById(R.id.tv_info);
        switch (mType) {
            case 1:
                emptyText.setText("尚未发起工单");
                break;
            case 2:
                emptyText.setText("没有超时事项，喝杯咖啡吧！");
                return R.layout.item_work_order_overtime;

            case 3:
                emptyText.setText("还没有已办事项哦");
                return R.layout.item_work_order_overtime;
            case 4:
                emptyText.setText("没有督办事项，喝杯咖啡吧！");
                return R.layout.item_work_order_supervise;
            default:
                break;
        }

        return R.layout.item_work_order;
    }

    private void loadData(boolean loadMore) {

        // A fresh load restarts at page 1, shows the spinner and cancels the load still running.
        // Load-more keeps mPage and the current items.
        if (!loadMore) {
            mPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            if (mLoading != null) {
                mLoading.dispose();
            }
        }
        WorkBiz.listByType(generateQueryListParams()).subscribe(new ObserverAdapter<PropertyMatterList>() {
            @Override
            public void onSubscribe(Disposable d) {
                mLoading = d;
            }

            @Override
            public void onNext(PropertyMatterList matterList) {
                // Any successful page stops the spinner, including one requested by load-more.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                if (!loadMore) {
                    // A fresh load replaces the list; load-more keeps the earlier rows and
                    // appends.
                    mWorkOrderList.clear();

                }
                // Counts the page just received, so after page 1 mPage is 2, and the next
                // load-more requests page 2 and leaves mPage at 3.
                mPage++;
                mWorkOrderList.addAll(matterList.records);
                // Passes the same list instance the adapter was built with.
                mWorkOrderAdapter.setNewData(mWorkOrderList);

                // A short page, such as 7 rows against mSize 20, is the last one, so loadMoreEnd
                // stops further requests. Exactly 20 rows lets another load-more run, which may
                // return no rows.
                if (matterList.records.size() < mSize) {
                    mWorkOrderAdapter.loadMoreEnd();
                } else {
                    mWorkOrderAdapter.loadMoreComplete();
                }
            }
        });
    }

    private Map<String, Object> generateQueryListParams() {
        Map<String, Object> map = new HashMap<>();

        // In calendar mode both dates stay null until a date is selected.
        map.put("startDay", mCurrentStartTime);
        map.put("endDay", mCurrentEndTime);
        map.put("filterStatus", new ArrayList<>());
        map.put("orderStatus", "1");
        map.put("type", mType);
        // The page keys are sent under the literal names mPage and mSize.
        map.put("mPage", mPage);
        map.put("mSize", mSize);
        //工单类型
        map.put("matterType", "");
        // 工单标题
        map.put("ticketTitle", "");
        // Tab 0 omits cType entirely rather than sending 0.
        if (mTabType != 0) {
            map.put("cType", mTabType);
        }
        return map;
    }


    /**
     * Arguments go into the fragment's Bundle, which Android keeps across fragment recreation;
     * onCreate reads them back.
     */
    public static BackLogFragment getInstance(int type, int tabType) {
        BackLogFragment backLogFragment = new BackLogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tabType", tabType);
        backLogFragment.setArguments(bundle);
        return backLogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_operation)
    public void operation() {
        // Only switches the calendar's state; the state listener in initCalendar updates the arrow
        // and the month bar.
        if (miui9Calendar.getCalendarState() == CalendarState.MONTH) {//周月切换
            miui9Calendar.toWeek();
        } else {
            miui9Calendar.toMonth();
        }
    }
}
