/*
 * Shows the contract images passed in by the caller as a three-column grid. The caller supplies
 * one comma-separated string of image URLs through start, and getIntentData stores it in
 * mContracts. initView then turns that string into ImageBean items and hands them to
 * DecorateImageAdapter.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.widget.SpacesItemDecoration;
import com.alnoto.work.adapter.DecorateImageAdapter;
import com.alnoto.work.entity.RegisterCompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class DecorateContractActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DecorateImageAdapter mContractAdapter;
    /**
     * Raw comma-separated URL string from the "contracts" extra. It stays null if the extra was
     * absent.
     */
    private String mContracts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mContractAdapter = new DecorateImageAdapter(getContractList());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The column count of 3 passed here matches the GridLayoutManager span above, so the
        // spacing lines up with the columns.
        recyclerView.addItemDecoration(new SpacesItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.qb_px_16), true));
        recyclerView.setAdapter(mContractAdapter);
    }

    /**
     * Builds the adapter items from mContracts. A null or empty value gives an empty list, and so
     * does the exact literal " , , , ".
     */
    private List<RegisterCompanyInfo.ImageBean> getContractList() {
        String contracts = mContracts;
        List<RegisterCompanyInfo.ImageBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(contracts) && !TextUtils.equals(" , , , ", contracts)) {
            // Java's split drops trailing empty pieces, so "a.jpg,b.jpg," yields two beans. Pieces
            // are not trimmed, so "a.jpg, b.jpg" keeps the leading space in the second URL.
            String[] split = contracts.split(",");
            for (int i = 0; i < split.length; i++) {
                RegisterCompanyInfo.ImageBean bean = new RegisterCompanyInfo.ImageBean();
                bean.url = split[i];
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void getIntentData() {
        mContracts = getIntent().getStringExtra("contracts");
    }

    public static void start(Context context, String contracts) {
        Intent intent = new Intent(context, DecorateContractActivity.class);
        intent.putExtra("contracts", contracts);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "房屋购买合同/招商租赁合同";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_contract;
    }
}
