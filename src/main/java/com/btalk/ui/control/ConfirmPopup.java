/*
 * Message-only confirmation built on ChatConfirmDialog: the message becomes the dialog title, no
 * content view is passed, and callback and display calls are forwarded to the dialog.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.view.View;

public final class ConfirmPopup
{
    private final ChatConfirmDialog dialog;

    public ConfirmPopup(Context context, String message)
    {
        dialog = new ChatConfirmDialog(context, message, null);
    }

    public void setCallback(ConfirmDialogCallback callback)
    {
        dialog.setCallback(callback);
    }

    public void showAtCenter(View anchor)
    {
        dialog.showAtCenter(anchor);
    }
}
