/*
 * Scans a QR code for the ticket passed in by start, sends the decoded text with that ticket to
 * WorkBiz.scanCode and, depending on the reply, opens the payment success or failure screen and
 * closes itself. The ZXingView scanner reports back through the QRCodeView.Delegate methods, which
 * it calls once onCreate sets this activity as its delegate. The camera runs between onStart and
 * onStop. The flashlight button and the dark-surroundings hint in the scan box are the only other
 * state, with flag tracking whether the light was last switched on.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.alnoto.R;
import com.alnoto.base.BaseActivity;
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.ScanCodeResult;
import com.alnoto.work.ui.repair.PayFailActivity;
import com.alnoto.work.ui.repair.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;

public class QrcodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Starts false, so the first tap on ll_light turns the light on; it follows taps only, not any
     * other change to the light.
     */
    private boolean flag = false;//闪光灯是否打开

    /**
     * The ticket is stored under "ticketId", the key onScanQRCodeSuccess reads back both when
     * sending the scan and when opening the failure screen.
     */
    public static void start(Context context,String ticket) {
        Intent intent = new Intent(context, QrcodeActivity.class);
        intent.putExtra("ticketId",ticket);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done after super.onCreate, so the scanner field is read only once the base set-up has
        // run; without this call no scan result or camera event reaches this activity.
        mZXingView.setDelegate(this);
    }

    @Override
    public void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white_3)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // Paired with onStart, so the camera is held only while the screen is visible and is
        // opened again when the user comes back.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Buzzes for 200 milliseconds to confirm that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.e(TAG, "result:" + result);
        vibrate();
        // The loading dialog stays up until a reply or an error arrives; each branch below
        // dismisses it before leaving.
        LoadingUtil.LoadingDialog(this);
        // The ticket id from start and the decoded text go to the server together, and the reply
        // decides the next screen.
        WorkBiz.scanCode(getIntent().getStringExtra("ticketId"),result).subscribe(new ObserverAdapter<ScanCodeResult>(){
            @Override
            public void onNext(ScanCodeResult result) {
                super.onNext(result);
                try {
                    // Status 0 opens the success page, posts CloseEvent and finishes; status 1, or
                    // any other value, opens the failure page with the same ticket id and
                    // finishes.
                    if (result.status == 0){
                        LoadingUtil.dismissDialog();
                        //我是扫描，扫描走进来成功了
                        PaySuccessActivity.start(QrcodeActivity.this);
                        // Only the success branch posts CloseEvent; the failure branch and onError
                        // do not.
                        EventBus.getDefault().post(new CloseEvent());
                        finish();
                    }else {
                        //我是扫描，扫描走进来失败了
                        LoadingUtil.dismissDialog();//进入失败界面
                        PayFailActivity.start(QrcodeActivity.this,getIntent().getStringExtra("ticketId"));
                        finish();
                    }
                }catch (Exception e){
                    KLog.e();
                }
            }


            @Override
            public void onError(Throwable e) {
                // A failed request is handled like a non-zero status: the failure page opens with
                // the ticket id and this screen closes.
                super.onError(e);
                //我是扫描，扫描走进来失败了
                LoadingUtil.dismissDialog();//进入失败界面
                PayFailActivity.start(QrcodeActivity.this,getIntent().getStringExtra("ticketId"));
                finish();
            }
        });

    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();

        if (isDark) {
            // The contains check keeps the hint from being added a second time while the camera
            // keeps reporting darkness.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText = tipText + "\n环境过暗，请打开闪光灯";
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cuts the text at the hint, so a tip T with the hint added goes back to T;
                // anything written after the hint is dropped as well.
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged; nothing is shown to the user here.
        KLog.e(TAG, "打开相机出错");
    }

    @OnClick(R.id.ll_light)
    public void ll_light() {
        flag = !flag;
        if (flag) {
            ivLight.setImageResource(R.drawable.icon_fukuan_deng_selected);
            tvLight.setText("关闭照明");
            // Icon and label are set first and describe the state this tap asks for.
            mZXingView.openFlashlight();
        } else {
            ivLight.setImageResource(R.drawable.icon_fukuan_deng_default);
            tvLight.setText("打开照明");
            mZXingView.closeFlashlight();
        }
    }


    @OnClick(R.id.iv_back)
    public void iv_back() {
        // Leaves without sending anything; onStop and onDestroy then release the camera.
        finish();
    }

}
