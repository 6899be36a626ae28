/*
 * Notified from DatePickerDialog.onDismiss after the fragment's own dismissal handling.
 */
package com.alnoto.widget.pickviewdialog;

public interface DismissListener {
    void dissmiss();
}
