/*
 * Shows a decoration order's processing records, one text entry each, and lets the user add a
 * remark. getInstance puts the ticket id into the arguments, and onCreate reads it back.
 * onViewCreated wires the 添加备注 button and requests the current records. Both the first request and
 * a successful remark reply feed showRecords, which rebuilds the list from scratch.
 */
package com.alnoto.work.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.base.BaseFragment;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.widget.OperationDialog;
import com.alnoto.widget.OrderDealAddRemarkDialog;
import com.alnoto.work.biz.WorkBiz;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 处理记录 of a decoration order: one entry per record (objects with "title", "content",
 * "createdBy" and "createdTime"), followed by 添加备注, which sends a remark and shows the record
 * list the server answers with.
 */
public class DecorateDealRecordFragment extends BaseFragment {

    /**
     * Set in onCreate from the "ticketId" argument that getInstance stores; stays null when the
     * fragment has no arguments.
     */
    private String mTicketId;
    private LinearLayout llRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTicketId = getArguments().getString("ticketId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_decorate_deal_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llRecords = view.findViewById(R.id.ll_records);
        view.findViewById(R.id.tv_add_remark).setOnClickListener(v -> addRemark());
        // The request starts every time the view is created, so a recreated view reloads the
        // records.
        WorkBiz.processingRecords(mTicketId).subscribe(new ObserverAdapter<JsonArray>() {
            @Override
            public void onNext(JsonArray records) {
                showRecords(records);
            }
        });
    }

    /**
     * On success the dialog closes and the list is replaced. On failure onNext never runs, so the
     * dialog stays open with its text.
     */
    private void addRemark() {
        OrderDealAddRemarkDialog dialog = new OrderDealAddRemarkDialog(getContext(), new OperationDialog.CallBack() {
            @Override
            public void yes(Dialog dialog, String msg) {
                // The reply is the whole updated record list, so it replaces the shown one.
                WorkBiz.addDcrDescription(mTicketId, msg).subscribe(new ObserverAdapter<JsonArray>() {
                    @Override
                    public void onNext(JsonArray records) {
                        dialog.dismiss();
                        ToastUtil.show("添加说明成功");
                        showRecords(records);
                    }
                });
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        dialog.show();
    }

    /**
     * Clears the container first, so a second call replaces the entries instead of appending. Each
     * element must be a JSON object, or getAsJsonObject throws. For
     * {"title":"T","content":null,"createdBy":"A","createdTime":"t"} the entry reads T, then an
     * empty line, then "A  t".
     */
    private void showRecords(JsonArray records) {
        llRecords.removeAllViews();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            TextView textView = new TextView(llRecords.getContext());
            textView.setText(text(record, "title") + "\n" + text(record, "content") + "\n"
                    + text(record, "createdBy") + "  " + text(record, "createdTime"));
            // Padding is in pixels: 16 above and 16 below each entry.
            textView.setPadding(0, 16, 0, 16);
            llRecords.addView(textView);
        }
    }

    /**
     * A missing key and a JSON null both become empty text; primitives such as numbers come back
     * in their string form.
     */
    private static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Arguments survive the system recreating the fragment, which a constructor parameter would
     * not.
     */
    public static DecorateDealRecordFragment getInstance(String ticketId) {
        Bundle args = new Bundle();
        args.putString("ticketId", ticketId);
        DecorateDealRecordFragment fragment = new DecorateDealRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
