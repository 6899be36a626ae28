/*
 * Detail screen for one message, whose id arrives as the intent extra "id" through start.
 * getIntentData stores the id in mId. onCreate fetches the message through WorkBiz under a loading
 * dialog and fills three text views. Only after a successful load does it send the read mark.
 */
package com.alnoto.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.message.entity.MessageDetail;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;

/**
 * 消息详情: loads one message, shows it and then marks it read.
 */
public class MessageDetailActivity extends BaseToolBarActivity {

    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_message_title);
        TextView tvTime = findViewById(R.id.tv_message_time);
        TextView tvContent = findViewById(R.id.tv_message_content);

        LoadingUtil.showLoadingDialog(this);
        // Relies on getIntentData having filled mId before this request is made.
        WorkBiz.getMessage(mId).subscribe(new ObserverAdapter<MessageDetail>() {
            @Override
            public void onNext(MessageDetail messageDetail) {
                LoadingUtil.dismissDialog();
                tvTitle.setText(messageDetail.title);
                tvTime.setText(messageDetail.createdTime);
                tvContent.setText(messageDetail.content);
                // Marked read only once it has been shown.
                WorkBiz.setReady(mId).subscribe(new ObserverAdapter<Empty>());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError shows the toast first; the dialog is dismissed on either outcome.
                LoadingUtil.dismissDialog();
            }
        });
    }

    @Override
    public void getIntentData() {
        mId = getIntent().getStringExtra("id");
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "消息详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
