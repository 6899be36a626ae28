/*
 * A serializable wrapper that carries the picker items through a fragment arguments Bundle.
 */
package com.alnoto.widget.pickviewdialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickSimpleInfo implements Serializable {
    public List<PickItem> list = new ArrayList<>();
}
