package com.melrotia.mymanu.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert with a title, a message and one or two buttons. The dialog is returned unshown; callers
 * call show(). A tap on a button closes the dialog and reports it to the listener, if any.
 */
public class AlertDailogView {

    /**
     * buttonIndex is 1 for the first button and 2 for the second. input is always "", as these
     * dialogs have no text field.
     */
    public interface OnCustPopUpDialogButoonClickListener {
        void OnButtonClick(int tag, int buttonIndex, String input);
    }

    public static Dialog showAlert(Context context, String title, String message, String buttonText,
                                   OnCustPopUpDialogButoonClickListener listener) {
        return showAlert(context, title, message, buttonText, false, null, listener, 0);
    }

    public static Dialog showAlert(Context context, String title, String message, String firstButtonText,
                                   boolean showSecondButton, String secondButtonText,
                                   final OnCustPopUpDialogButoonClickListener listener, final int tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(firstButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.OnButtonClick(tag, 1, "");
                        }
                    }
                });
        if (showSecondButton) {
            builder.setNegativeButton(secondButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.OnButtonClick(tag, 2, "");
                    }
                }
            });
        }
        return builder.create();
    }
}
