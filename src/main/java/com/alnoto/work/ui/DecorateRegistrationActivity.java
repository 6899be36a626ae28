package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.adapter.DecorateImageAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.RegisterCompanyInfo;

import java.util.ArrayList;

/**
 * 装修登记: the decoration company's registration, with its images in three columns.
 */
public class DecorateRegistrationActivity extends BaseToolBarActivity {

    private String mCompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingUtil.showLoadingDialog(this);
        WorkBiz.comInfo(mCompanyId).subscribe(new ObserverAdapter<RegisterCompanyInfo>() {
            @Override
            public void onNext(RegisterCompanyInfo info) {
                LoadingUtil.dismissDialog();
                show(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void show(RegisterCompanyInfo info) {
        ((TextView) findViewById(R.id.tv_company_name)).setText(info.companyName);
        ((TextView) findViewById(R.id.tv_legal_person)).setText(info.legalPerson);
        ((TextView) findViewById(R.id.tv_contact_name)).setText(info.contactName);
        ((TextView) findViewById(R.id.tv_contact_mobile)).setText(info.contactMobile);
        ((TextView) findViewById(R.id.tv_company_address)).setText(info.address);
        ((TextView) findViewById(R.id.tv_license_no)).setText(info.licenseNo);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_company_images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A company without images comes without the field, and the adapter needs a list.
        recyclerView.setAdapter(new DecorateImageAdapter(info.images != null ? info.images : new ArrayList<>()));
    }

    @Override
    public void getIntentData() {
        mCompanyId = getIntent().getStringExtra("companyId");
    }

    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, DecorateRegistrationActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "装修登记";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_registration;
    }
}
