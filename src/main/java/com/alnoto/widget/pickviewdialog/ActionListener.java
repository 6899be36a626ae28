/*
 * Callbacks from BaseDialogFragment's done and cancel views, each called before dismissal.
 */
package com.alnoto.widget.pickviewdialog;

public interface ActionListener {
    void onCancelClick(BaseDialogFragment dialog);

    void onDoneClick(BaseDialogFragment dialog);
}
