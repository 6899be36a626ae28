/*
 * Shows a ticket's processing records in a vertical list, starting from the records inside the
 * OrderDetail argument. The list is reloaded from the server after the user adds a remark, or when
 * a RefreshTicketRecordEvent is posted. One list instance is handed to the adapter and reused by
 * every refill, which mutates it in place and then calls setNewData. Registration with the default
 * EventBus runs from onCreate to onDestroy, so it outlives any single view of the fragment.
 */
package com.alnoto.work.fragment.repair;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnoto.R;
import com.alnoto.base.BaseFragment;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.widget.OperationDialog;
import com.alnoto.widget.OrderDealAddRemarkDialog;
import com.alnoto.work.adapter.OrderRecordAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.OrderRecord;
import com.alnoto.work.entity.RefreshTicketRecordEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDealRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared backing list: the adapter wraps this same instance, so the refills in the remark
     * callback and in loadData change the rows it shows.
     */
    private List<OrderRecord> mOrderRecordList = new ArrayList<>();
    /**
     * Set once in onCreate from the "orderDetail" argument written by getInstance; stays null when
     * the fragment was created without arguments.
     */
    private OrderDetail mOrderDetail;
    private OrderRecordAdapter mOrderRecordAdapter;

    public OrderDealRecordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderDetail = (OrderDetail) getArguments().getSerializable("orderDetail");
        }
        // Registering here and unregistering in onDestroy ties event delivery to the fragment's
        // lifetime rather than to its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A trailing OrderRecord(1) goes after the real records. Every refill below clears the
        // list, re-adds the records and appends it again, so it stays last and appears exactly
        // once. A view made again while this fragment lives on shows the list as it was kept.
        if (mOrderRecordList.isEmpty()) {
            mOrderRecordList.addAll(mOrderDetail.recordList);
            mOrderRecordList.add(new OrderRecord(1));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built for each new view, but it wraps the same kept list, so rows
        // loaded earlier show again at once.
        mOrderRecordAdapter = new OrderRecordAdapter(mOrderRecordList);
        recyclerView.setAdapter(mOrderRecordAdapter);

        // Tapping add-remark opens a dialog; confirming sends the text for this ticket id, and the
        // records returned replace the whole list.
        mOrderRecordAdapter.setAddRemarkListener(new OrderRecordAdapter.AddRemarkListener() {
            @Override
            public void addRemark() {
                OrderDealAddRemarkDialog orderDealAddRemarkDialog = new OrderDealAddRemarkDialog(getContext(), new OperationDialog.CallBack() {
                    @Override
                    public void yes(Dialog dialog, String msg) {
                        WorkBiz.addDescription(mOrderDetail.ticketDetail.id, msg).subscribe(new ObserverAdapter<List<OrderRecord>>() {
                            @Override
                            public void onNext(List<OrderRecord> orderRecords) {
                                // Only onNext is overridden here, so the dialog closes and the
                                // toast shows only when a result list arrives.
                                dialog.dismiss();
                                ToastUtil.show("添加说明成功");
                                try {
                                    mOrderRecordList.clear();
                                    mOrderRecordList.addAll(orderRecords);
                                    mOrderRecordList.add(new OrderRecord(1));
                                    // Passes the adapter the list it already holds, after it has
                                    // been refilled, so this call serves to refresh the rows.
                                    mOrderRecordAdapter.setNewData(mOrderRecordList);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }

                    // Cancelling leaves the dialog handling to the dialog itself and the list
                    // unchanged.
                    @Override
                    public void no(Dialog dialog) {

                    }
                });
                orderDealAddRemarkDialog.show();
            }
        });
    }

    /**
     * Reloads the full record list for the ticket and rebuilds the rows with the trailing marker;
     * does nothing if the detail or its ticketDetail is null.
     */
    public void loadData() {
        if (mOrderDetail != null && mOrderDetail.ticketDetail != null) {
            WorkBiz.ticketRecord(mOrderDetail.ticketDetail.id).subscribe(new ObserverAdapter<List<OrderRecord>>() {
                @Override
                public void onNext(List<OrderRecord> orderRecords) {
                    try {
                        mOrderRecordList.clear();
                        mOrderRecordList.addAll(orderRecords);
                        mOrderRecordList.add(new OrderRecord(1));
                        mOrderRecordAdapter.setNewData(mOrderRecordList);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the list mutation and adapter
     * refresh in loadData run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTicketRecordEvent event) {
        loadData();
    }

    /**
     * Stores the detail under "orderDetail" in the arguments Bundle, which is where onCreate reads
     * it back, including when the system recreates the fragment.
     */
    public static OrderDealRecordFragment getInstance(OrderDetail orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable("orderDetail", orderDetail);
        OrderDealRecordFragment fragment = new OrderDealRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
