/*
 * A fragment dialog showing a single-column PickerView of strings with an optional title.
 * newInstance wraps each string in a PickItem and stores them with the title in the fragment
 * arguments. onCreate reads them back, and createDialog fills the picker and wires done and cancel
 * to the ActionListener. The selection getters read the picker, so they work only after the dialog
 * is created.
 */
package com.alnoto.widget.pickviewdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.alnoto.R;

import java.util.List;

import top.defaults.view.PickerView;
import top.defaults.view.PickerViewDialog;

public class SimplePickerDialog extends BaseDialogFragment {
    private PickSimpleInfo mPickSimpleInfo;
    private PickerView pickerView;
    private String mTitle;

    /**
     * No "title" key is stored, so mTitle is null and the title TextView shows empty text.
     */
    public static SimplePickerDialog newInstance(ActionListener actionListener, List<String> items) {
        SimplePickerDialog dialogFragment = BaseDialogFragment.newInstance(SimplePickerDialog.class, actionListener);
        // A null fragment from reflective creation is passed through, and this factory then
        // returns null.
        setFragmentArguments(dialogFragment, items);
        return dialogFragment;
    }

    public static SimplePickerDialog newInstance(ActionListener actionListener, List<String> items, String title) {
        SimplePickerDialog dialogFragment = BaseDialogFragment.newInstance(SimplePickerDialog.class, actionListener);
        setFragmentArguments(dialogFragment, items, title);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments on a non-null fragment. A fragment created any other
        // way has none, and this line throws.
        mPickSimpleInfo = (PickSimpleInfo) getArguments().getSerializable("pickSimpleInfo");
        mTitle = getArguments().getString("title");
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final PickerViewDialog dialog = new PickerViewDialog(getActivity());
        dialog.setContentView(R.layout.dialog_simple_picker);
        pickerView = dialog.findViewById(R.id.pickerView);
        // The list is the one rebuilt from the arguments, so items survive fragment recreation.
        pickerView.setItems(mPickSimpleInfo.list, null);
        final TextView textView = dialog.findViewById(R.id.tv_title);
        textView.setText(mTitle);
        attachActions(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }

    private static void setFragmentArguments(SimplePickerDialog dialogFragment, List<String> list) {
        // Skips argument setup when reflective creation failed.
        if (dialogFragment == null){
            return;
        }
        Bundle data = new Bundle();
        PickSimpleInfo info = new PickSimpleInfo();
        // The list must be non-null. Duplicates and order are kept as given.
        for (String item : list) {
            info.list.add(new PickItem(item));
        }
        data.putSerializable("pickSimpleInfo", info);
        dialogFragment.setArguments(data);
    }

    private static void setFragmentArguments(SimplePickerDialog dialogFragment, List<String> list, String title) {
        if (dialogFragment == null){
            return;
        }
        Bundle data = new Bundle();
        PickSimpleInfo info = new PickSimpleInfo();
        for (String item : list) {
            info.list.add(new PickItem(item));
        }
        data.putSerializable("pickSimpleInfo", info);
        // A String is Serializable, so getString in onCreate reads it back under the same key.
        data.putSerializable("title", title);
        dialogFragment.setArguments(data);
    }

    public PickItem getSelectedItem() {
        // The typed lookup relies on every item being a PickItem, which setFragmentArguments
        // guarantees.
        return pickerView.getSelectedItem(PickItem.class);
    }

    public int getSelectedItemPosition(){
        return pickerView.getSelectedItemPosition();
    }
}
