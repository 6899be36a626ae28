// Stand-in for duanhong169 PickerView (PickerView: PickerItem, OnItemSelectedListener, setItems, setSelectedItemPosition, getSelectedItemPosition, getSelectedItem): one column showing its selected item's text.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** No wheel: setSelectedItemPosition is how a user (or a test) picks. */
public class PickerView extends TextView {
    private List<? extends PickerItem> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private int mSelected;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Selects the first item. The listener may be null. */
    public <T extends PickerItem> void setItems(List<? extends T> items, OnItemSelectedListener<T> listener) {
        mItems = items;
        mListener = listener;
        mSelected = 0;
        showSelected();
    }

    @SuppressWarnings("unchecked")
    public void setSelectedItemPosition(int position) {
        // The text changes at once with no scroll, where the library's wheel scrolls to the item.
        mSelected = position;
        showSelected();
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onItemSelected(mItems.get(position));
        }
    }

    public int getSelectedItemPosition() {
        return mSelected;
    }

    /** Null while there are no items. */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        return mItems.isEmpty() ? null : cls.cast(mItems.get(mSelected));
    }

    private void showSelected() {
        setText(mItems.isEmpty() ? "" : mItems.get(mSelected).getText());
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
