/*
 * A serializable picker entry whose text is what PickerView displays, so lists of entries can
 * travel in fragment argument bundles.
 */
package com.alnoto.widget.pickviewdialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.defaults.view.PickerView;

public class PickItem implements PickerView.PickerItem, Serializable {
    private String text;

    public PickItem(String t) {
        this.text = t;
    }

    @Override
    public String getText() {
        return text;
    }

    public static List<PickItem> sampleItems() {
        final List<PickItem> items = new ArrayList<>();
        // Builds 42 entries labelled Item 0 through Item 41.
        for (int i=0; i<42; i++) {
            items.add(new PickItem("Item " + i));
        }
        return items;
    }
}
