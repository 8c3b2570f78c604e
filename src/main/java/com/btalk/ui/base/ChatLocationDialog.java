package com.btalk.ui.base;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog showing the given content.
 */
public class ChatLocationDialog
{
    private final Dialog dialog;

    public ChatLocationDialog(ViewGroup content)
    {
        dialog = new Dialog(content.getContext());
        dialog.setContentView(content);
    }

    /** anchor: the screen it is shown over. */
    public void show(View anchor)
    {
        dialog.show();
    }

    public void dismiss()
    {
        dialog.dismiss();
    }
}
