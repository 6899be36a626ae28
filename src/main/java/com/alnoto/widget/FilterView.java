/*
 * Filter panel with two tag groups: status tags in idFlowlayout, which allow several choices and
 * whose first tag stands for all, and matter-type tags in typeFlowlayout, which allow one. A
 * caller loads one status list and, optionally, one type list through the load methods, then reads
 * the choices back with getSelected and getMatterType. Clicking tvLogin or the ll area hides the
 * panel and posts a FilterRefreshEvent holding the type set through setCurrentType. tv_reset puts
 * the status selection back on the first tag.
 */
package com.alnoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.work.entity.Filter;
import com.alnoto.work.entity.FilterRefreshEvent;
import com.alnoto.work.entity.TypeFilter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FilterView extends LinearLayout {


    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.type_flowlayout)
    TagFlowLayout typeFlowlayout;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    private TagAdapter<Filter> mTagAdapter;
    private TagAdapter<TypeFilter> mTypeTagAdapter;
    /**
     * Replaced by each status load method. getSelected maps selected tag positions into this list,
     * so it has to match the adapter currently on idFlowlayout.
     */
    private List<Filter> mFilterList;
    /**
     * Kept in step with mTypeTagAdapter by the type load methods and read by getMatterType.
     */
    private List<TypeFilter> mTypeFilterList;
    List<String> tags = new ArrayList<>();
    /**
     * Passed unchanged into every FilterRefreshEvent; stays zero until setCurrentType is called.
     */
    private int mCurrentType;


    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching and then added, so the panel's root is this layout's single
        // child and ButterKnife binds against it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_filter, this, false);
        addView(v);
        ButterKnife.bind(this, v);
        tvLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                EventBus.getDefault().post(new FilterRefreshEvent(mCurrentType));
            }
        });
    }

    public void setCurrentType(int currentType) {
        mCurrentType = currentType;
    }

    /**
     * Type tags carry string codes. The first entry has an empty code, which getMatterType returns
     * unchanged, the same value it gives when nothing is selected.
     */
    public void loadAllTypeData() {
        mTypeFilterList = new ArrayList<>();
        mTypeFilterList.add(new TypeFilter("", "全部"));
        mTypeFilterList.add(new TypeFilter("0", "报事报修"));
        mTypeFilterList.add(new TypeFilter("1", "装修申请"));
        mTypeFilterList.add(new TypeFilter("2", "装修验收"));
        mTypeFilterList.add(new TypeFilter("3", "装修变更"));
        mTypeTagAdapter = new TagAdapter<TypeFilter>(mTypeFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, TypeFilter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        typeFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        typeFlowlayout.setAdapter(mTypeTagAdapter);
        // At most one type can be selected. setSelectedList takes positions, so 0 preselects the
        // first entry, whatever its code.
        typeFlowlayout.setMaxSelectCount(1);
        mTypeTagAdapter.setSelectedList(new int[]{0});
    }

    /**
     * Same steps as loadAllTypeData, without the "0" entry.
     */
    public void loadDecorateTypeData() {
        mTypeFilterList = new ArrayList<>();
        mTypeFilterList.add(new TypeFilter("", "全部"));
        mTypeFilterList.add(new TypeFilter("1", "装修申请"));
        mTypeFilterList.add(new TypeFilter("2", "装修验收"));
        mTypeFilterList.add(new TypeFilter("3", "装修变更"));
        mTypeTagAdapter = new TagAdapter<TypeFilter>(mTypeFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, TypeFilter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        typeFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        typeFlowlayout.setAdapter(mTypeTagAdapter);
        typeFlowlayout.setMaxSelectCount(1);
        mTypeTagAdapter.setSelectedList(new int[]{0});
    }


    /**
     * A single entry, so the only selection possible is code "0".
     */
    public void loadRepairTypeData() {
        mTypeFilterList = new ArrayList<>();
        mTypeFilterList.add(new TypeFilter("0", "报事报修"));
        mTypeTagAdapter = new TagAdapter<TypeFilter>(mTypeFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, TypeFilter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        typeFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        typeFlowlayout.setAdapter(mTypeTagAdapter);
        typeFlowlayout.setMaxSelectCount(1);
        mTypeTagAdapter.setSelectedList(new int[]{0});
    }

    /**
     * Status tags carry integer codes, and the first, -1, is the one getSelected treats as no
     * status filter. Loading replaces both the list and the adapter, preselects position 0, then
     * installs the click rule from handleFlowClickListener.
     */
    public void loadDaiBanData() {
        mFilterList = new ArrayList<>();
        mFilterList.add(new Filter(-1, "全部"));
        mFilterList.add(new Filter(1, "待审批"));
        mFilterList.add(new Filter(6, "待验收"));
        mFilterList.add(new Filter(10, "待受理"));
        mFilterList.add(new Filter(5, "待分派"));
        mFilterList.add(new Filter(12, "待处理"));

        mFilterList.add(new Filter(14, "待收银"));

        mTagAdapter = new TagAdapter<Filter>(mFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, Filter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        idFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        idFlowlayout.setAdapter(mTagAdapter);

        //设置默认选中(全部)
        mTagAdapter.setSelectedList(new int[]{0});
        handleFlowClickListener();
    }


    /**
     * Same build-and-select steps as loadDaiBanData, with four codes.
     */
    public void loadChaoShiData() {
        mFilterList = new ArrayList<>();
        mFilterList.add(new Filter(-1, "全部"));
        mFilterList.add(new Filter(10, "待受理"));
        mFilterList.add(new Filter(5, "待分派"));
        mFilterList.add(new Filter(12, "待处理"));
        mTagAdapter = new TagAdapter<Filter>(mFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, Filter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        idFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        idFlowlayout.setAdapter(mTagAdapter);
        //设置默认选中(全部)
        mTagAdapter.setSelectedList(new int[]{0});
        handleFlowClickListener();
    }

    public void loadDuBanData() {
        mFilterList = new ArrayList<>();
        mFilterList.add(new Filter(-1, "全部"));
        mFilterList.add(new Filter(10, "待受理"));
        mFilterList.add(new Filter(5, "待分派"));
        mFilterList.add(new Filter(12, "待处理"));

        mFilterList.add(new Filter(14, "待收银"));
        mFilterList.add(new Filter(15, "待评价"));
        mFilterList.add(new Filter(16, "已关闭"));
        mFilterList.add(new Filter(17, "已完成"));
        mFilterList.add(new Filter(18, "已退回"));
        mTagAdapter = new TagAdapter<Filter>(mFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, Filter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        idFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        idFlowlayout.setAdapter(mTagAdapter);
        //设置默认选中(全部)
        mTagAdapter.setSelectedList(new int[]{0});
        handleFlowClickListener();
    }

    public void loadYiBanData() {
        mFilterList = new ArrayList<>();
        mFilterList.add(new Filter(-1, "全部"));
        mFilterList.add(new Filter(2, "审批通过"));
        mFilterList.add(new Filter(3, "审批不通过"));
        mFilterList.add(new Filter(19, "已撤回"));
        mFilterList.add(new Filter(7, "验收通过"));
        mFilterList.add(new Filter(8, "验收不通过"));
        mFilterList.add(new Filter(12, "待处理"));

        mFilterList.add(new Filter(15, "待评价"));
        mFilterList.add(new Filter(14, "待收银"));
        mFilterList.add(new Filter(16, "已关闭"));
        mFilterList.add(new Filter(17, "已完成"));
        mFilterList.add(new Filter(18, "已退回"));
        mTagAdapter = new TagAdapter<Filter>(mFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, Filter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        idFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        idFlowlayout.setAdapter(mTagAdapter);
        //设置默认选中(全部)
        mTagAdapter.setSelectedList(new int[]{0});
        handleFlowClickListener();
    }

    public void loadMySendData() {
        mFilterList = new ArrayList<>();
        mFilterList.add(new Filter(-1, "全部"));
        mFilterList.add(new Filter(10, "待受理"));
        mFilterList.add(new Filter(5, "待分派"));
        mFilterList.add(new Filter(12, "待处理"));
        mFilterList.add(new Filter(14, "待收银"));
        mFilterList.add(new Filter(15, "待评价"));
        mFilterList.add(new Filter(16, "已关闭"));
        mFilterList.add(new Filter(17, "已完成"));
        mFilterList.add(new Filter(18, "已退回"));
        mTagAdapter = new TagAdapter<Filter>(mFilterList) {
            @Override
            public View getView(FlowLayout parent, int position, Filter filter) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview,
                        idFlowlayout, false);
                tv.setText(filter.name);
                return tv;
            }

        };
        idFlowlayout.setAdapter(mTagAdapter);
        //设置默认选中(全部)
        mTagAdapter.setSelectedList(new int[]{0});
        handleFlowClickListener();
    }

    /**
     * Walks the selected positions and collects each tag's integer code. Reaching the -1 tag stops
     * the walk but keeps the codes already collected, and code 5 adds 11 just before itself.
     * Example with loadDaiBanData and positions 1 and 4 selected: position 1 gives 1, and position
     * 4 gives 11 then 5, so the list holds 1, 11 and 5 in the set's iteration order. Any exception
     * raised while reading is swallowed, and the codes collected so far are returned.
     */
    public List<Integer> getSelected() {
        List<Integer> statusList = new ArrayList<>();
        try {
            Set<Integer> selectedList = idFlowlayout.getSelectedList();
            for (int index : selectedList) {
                if (mFilterList.get(index).filterStatus == -1) {
                    break;
                } else {
                    if (mFilterList.get(index).filterStatus == 5) {
                        statusList.add(11);
                    }
                    statusList.add(mFilterList.get(index).filterStatus);
                }
            }
        } catch (Exception e) {

        }
        return statusList;
    }


    /**
     * Returns the code of the selected type tag; since at most one can be selected, the loop ends
     * on that one. No selection, or an exception while reading, leaves the empty string.
     */
    public String getMatterType() {
        String matterType = "";
        try {
            Set<Integer> selectedList = typeFlowlayout.getSelectedList();
            for (int index : selectedList) {
                matterType = mTypeFilterList.get(index).filterStatus;
            }
        } catch (Exception e) {

        }
        return matterType;
    }

    /**
     * 全部 单选 其它可多选
     */
    private void handleFlowClickListener() {
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking the first tag replaces any selection with just that tag.
                if (position == 0) {
                    mTagAdapter.setSelectedList(new int[]{0});
                } else {
                    // For any other tag, position 0 is dropped from the set read at click time and
                    // the rest is written back. This keeps the all tag from staying selected
                    // beside specific codes.
                    Set<Integer> selectedList = idFlowlayout.getSelectedList();
                    Iterator<Integer> iterator = selectedList.iterator();
                    // The counter steps back on each removal because the set shrinks by one, so
                    // every remaining element is still visited exactly once.
                    int index = 0;
                    while (index < selectedList.size()) {
                        if (iterator.next().equals(0)) {
                            iterator.remove();
                            index--;
                        }
                        index++;
                    }
                    mTagAdapter.setSelectedList(selectedList);
                }
                return false;
            }
        });
    }


    @OnClick(R.id.tv_reset)
    public void onViewClicked() {
        //重置
        if (null != mTagAdapter) {
            // Only the status tags are reset; the type selection stays as it is.
            mTagAdapter.setSelectedList(new int[]{0});
        }
    }

    @OnClick(R.id.ll)
    public void onLlClicked() {
        setVisibility(GONE);
        // Same effect as the tvLogin click set up in init: hide first, then post the current type.
        EventBus.getDefault().post(new FilterRefreshEvent(mCurrentType));
    }

    @OnClick(R.id.ll1)
    public void onLl1Clicked() {

    }
}
