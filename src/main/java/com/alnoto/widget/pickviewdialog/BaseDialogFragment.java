/*
 * Base for picker dialogs built by reflection. newInstance creates the subclass through its
 * no-argument constructor and stores the listener. Subclasses build their Dialog in createDialog
 * and call attachActions to wire done and cancel. Each button notifies the listener first and then
 * dismisses.
 */
package com.alnoto.widget.pickviewdialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

public abstract class BaseDialogFragment extends DialogFragment {
    protected ActionListener actionListener;

    /**
     * Returns null instead of throwing when the class cannot be instantiated, for example with no
     * accessible no-argument constructor, so callers must allow for null.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> dialogFragmentClass, ActionListener actionListener) {
        T instance;
        try {
            instance = dialogFragmentClass.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            return null;
        }
        instance.actionListener = actionListener;
        return instance;
    }

    /**
     * The same reflective creation, leaving actionListener null so the buttons only dismiss.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> dialogFragmentClass) {
        T instance;
        try {
            instance = dialogFragmentClass.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            return null;
        }
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    protected abstract Dialog createDialog(Bundle savedInstanceState);

    /**
     * A null listener is allowed: the dialog is dismissed either way.
     */
    protected void attachActions(View done, View cancel) {
        cancel.setOnClickListener(view -> {
            if (null != actionListener) {
                actionListener.onCancelClick(this);
            }
            dismiss();
        });

        done.setOnClickListener(view -> {
            if (null != actionListener) {
                actionListener.onDoneClick(this);
            }
            dismiss();
        });
    }
}
