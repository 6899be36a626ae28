// Stand-in for BGAQRCode (ScanBoxView: getTipText, setTipText): the scan box, shown as its hint text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView in this stub, while the library's ScanBoxView draws the scan frame itself.
 */
public class ScanBoxView extends TextView {
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(mTipText);
    }

    /** Never null. */
    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        setText(mTipText);
    }
}
