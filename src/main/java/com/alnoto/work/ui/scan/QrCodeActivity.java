/*
 * Shows a camera scanner for QR codes and acts on the result according to the type extra.
 * getIntentData reads the id and the type, onCreate registers this activity as the scanner's
 * delegate and sets the title, and onStart, onStop and onDestroy drive the camera lifecycle. A
 * successful scan vibrates and goes to dealScanCode. For the pay type, the code is sent with the
 * id to WorkBiz.scanCode and a success or failure screen opens; for the area and task types, a
 * ScanEvent is posted and the screen closes. A light toggle and a tip shown in dark scenes help
 * scanning in poor light.
 */
package com.alnoto.work.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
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
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.ScanEvent;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.entity.ScanCodeResult;
import com.alnoto.work.ui.repair.PayFailActivity;
import com.alnoto.work.ui.repair.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;

public class QrCodeActivity extends BaseToolBarActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;

    /**
     * Work order id used by the pay flow; it is null when the activity is started through the
     * two-argument start.
     */
    private String mId;
    private String mType;
    /**
     * Values for the type extra, which select both the title and the scan handling. A type that
     * matches none of them leaves the title as in the layout and ignores scans.
     */
    public final static String FROM_PAY_SCAN = "from_pay";
    public final static String FROM_AREA_SCAN = "from_area_scan";
    public final static String FROM_TASK_SCAN = "from_task_scan";
    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;

    @Override
    public void getIntentData() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scan results and brightness changes arrive through the QRCodeView.Delegate methods
        // below.
        mZXingView.setDelegate(this);
        setScanTitle();
    }

    private void setScanTitle() {
        if (TextUtils.equals(FROM_PAY_SCAN, mType)) {
            tvScanTitle.setText("请扫描微信或者支付宝收款码");
        } else if (TextUtils.equals(FROM_AREA_SCAN, mType)) {
            tvScanTitle.setText("请扫描物业区域或者设备的二维码");
        } else if (TextUtils.equals(FROM_TASK_SCAN, mType)) {
            tvScanTitle.setText("请扫描物业区域或者设备的二维码");
        }
    }


    @Override
    public boolean customImmersionBar() {
        // Sets a white_3 status bar with dark status and navigation icons; fitsSystemWindows keeps
        // content from drawing under the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white_3)   // 状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();     // 必须调用方可应用以上所配置的参数
        return true;
    }


    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * For types that need no id, such as the area and task scans; mId stays null.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened in onStart and closed in onStop, so it is released whenever the
        // screen is not visible. A light left on is turned on again with it.
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        // flag outlives onStop, so the light matches the button's label and icon when the screen
        // comes back.
        if (flag) {
            mZXingView.openFlashlight();
        }
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        dealScanCode(result);
    }


    private void vibrate() {
        // getSystemService can return null, hence the check before the 200 ms vibration.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    private void dealScanCode(String result) {
        if (TextUtils.equals(FROM_PAY_SCAN, mType)) {
            payScan(result);
        } else if (TextUtils.equals(FROM_AREA_SCAN, mType)) {
            // The scanned text and the type travel together so the subscriber can tell area scans
            // from task scans. Finishing returns to the screen that started the scan.
            EventBus.getDefault().post(new ScanEvent(result, mType));
            finish();
        } else if (TextUtils.equals(FROM_TASK_SCAN, mType)) {
            EventBus.getDefault().post(new ScanEvent(result, mType));
            finish();
        }
    }

    /*扫码支付*/
    private void payScan(String result) {
        LoadingUtil.showLoadingDialog(this);
        // A status of 0 means the payment succeeded: the success screen opens,
        // RefreshWorkOrderEvent is posted and this screen finishes. Any other status, or a request
        // error, opens PayFailActivity with mId instead.
        WorkBiz.scanCode(mId, result).subscribe(new ObserverAdapter<ScanCodeResult>() {
            @Override
            public void onNext(ScanCodeResult result) {
                super.onNext(result);
                try {
                    if (result.status == 0) {
                        LoadingUtil.dismissDialog();
                        PaySuccessActivity.start(QrCodeActivity.this);
                        EventBus.getDefault().post(new RefreshWorkOrderEvent());
                        finish();
                    } else {
                        LoadingUtil.dismissDialog();
                        PayFailActivity.start(QrCodeActivity.this, mId);
                        finish();
                    }
                } catch (Exception e) {
                    KLog.e();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
                PayFailActivity.start(QrCodeActivity.this, mId);
                finish();
            }
        });

    }


    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the dark-scene tip once while dark, and cuts it back off when light. For
        // example, the tip "A" becomes "A\n环境过暗，请打开闪光灯" and then "A" again; anything after the tip
        // is dropped along with it.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    /**
     * Light state, kept across onStop so that onStart can restore it; it stays false until the
     * user first taps the light row.
     */
    private boolean flag = false;

    @OnClick(R.id.ll_light)
    public void ll_light() {
        // Flips first, so the new value picks the icon, label and torch action. A tap while the
        // light is off turns it on and shows "关闭照明".
        flag = !flag;
        if (flag) {
            ivLight.setImageResource(R.drawable.icon_fukuan_deng_selected);
            tvLight.setText("关闭照明");
            mZXingView.openFlashlight(); // 开启闪光灯
        } else {
            ivLight.setImageResource(R.drawable.icon_fukuan_deng_default);
            tvLight.setText("打开照明");
            mZXingView.closeFlashlight(); // 关闭闪光灯
        }
    }
}
