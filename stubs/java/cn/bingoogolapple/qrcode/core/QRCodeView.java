// Stand-in for BGAQRCode (QRCodeView: Delegate, setDelegate, startCamera, startSpotAndShowRect, stopCamera, onDestroy, getScanBoxView, open/closeFlashlight): the "camera" is the image file named by system property alnoto.scanner.image.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

/**
 * startSpotAndShowRect() shows the box and decodes the image file named by the system property
 * alnoto.scanner.image; a decoded text is posted to the main thread and reported once to
 * Delegate.onScanQRCodeSuccess, unless stopCamera/onDestroy came first. No property, no file, or
 * nothing decoded: nothing is reported, as with a camera that sees no code.
 */
public abstract class QRCodeView extends FrameLayout {
    public static final String IMAGE_PROPERTY = "alnoto.scanner.image";

    private final ScanBoxView mScanBoxView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean mSpotting;
    private boolean mTorchOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Returns the text in the image, or null. */
    protected abstract String decode(File image);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** No preview exists; the image is read when spotting starts. */
    public void startCamera() {
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        mSpotting = true;
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return;
        }
        final String text = decode(new File(path));
        if (text == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (mSpotting && mDelegate != null) {
                mSpotting = false;
                mDelegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void stopCamera() {
        mSpotting = false;
        mScanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Only sets a flag that nothing reads, while the library's openFlashlight switches the camera
     * torch on.
     */
    public void openFlashlight() {
        mTorchOn = true;
    }

    public void closeFlashlight() {
        mTorchOn = false;
    }

    /**
     * This stub never calls onCameraAmbientBrightnessChanged or onScanQRCodeOpenCameraError, which
     * the library raises for light changes and camera failures.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
