/*
 * Dialog that uses the given ViewGroup as content and takes its context from it; show(View)
 * displays it like show().
 */
package com.btalk.ui.base;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public class ChatLocationDialog extends Dialog
{
    public ChatLocationDialog(ViewGroup content)
    {
        super(content.getContext());
        setContentView(content);
    }

    public void show(View anchor)
    {
        show();
    }
}
