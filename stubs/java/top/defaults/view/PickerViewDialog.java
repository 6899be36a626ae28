// Stand-in for duanhong169 PickerView (PickerViewDialog(Context), setContentView(int) inherited): a plain untitled Dialog around the app's picker layout.
package top.defaults.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class PickerViewDialog extends Dialog {

    public PickerViewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
