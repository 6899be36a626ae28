// Stand-in for Android-PickerView (OnOptionsSelectListener.onOptionsSelect): receives the picked index (options1; the others are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
