/*
 * Confirmation dialog built from a title and an optional content view. The positive button calls
 * the callback; the negative button only closes the dialog. setButtonTexts replaces both labels
 * but keeps the same behaviour. The callback receives null, so it learns only that the user
 * confirmed.
 */
package com.btalk.ui.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class ChatConfirmDialog implements DialogInterface.OnClickListener
{
    private final AlertDialog.Builder builder;
    private ConfirmDialogCallback callback;

    public ChatConfirmDialog(Context context, String title, View content)
    {
        builder = new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null);
    }

    public void setButtonTexts(String confirm, String cancel)
    {
        builder.setPositiveButton(confirm, this).setNegativeButton(cancel, null);
    }

    public void setCallback(ConfirmDialogCallback callback)
    {
        this.callback = callback;
    }

    public void showAtCenter(View anchor)
    {
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        callback.onEvent(null);
    }
}
