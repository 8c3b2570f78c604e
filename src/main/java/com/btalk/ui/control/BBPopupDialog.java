/*
 * AlertDialog with a message, an extra option TextView and its buttons, which reports a button
 * click as one Boolean to a ChatEventObserver. The constructor installs the option view and a
 * positive OK button. setCancelText adds a negative button. Both buttons use this class as their
 * click listener. Subclasses fill optionView and set the message.
 */
package com.btalk.ui.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.btalk.event.ChatEventObserver;

public class BBPopupDialog extends AlertDialog implements DialogInterface.OnClickListener
{
    protected final TextView optionView;
    protected ChatEventObserver listener;

    public BBPopupDialog(Context context)
    {
        super(context);
        optionView = new TextView(context);
        setView(optionView);
        setConfirmText(android.R.string.ok);
    }

    public void setListener(ChatEventObserver listener)
    {
        this.listener = listener;
    }

    public void setMessage(int resId)
    {
        // Resolves the resource through the dialog's context, then calls the String overload of
        // setMessage.
        setMessage(getContext().getString(resId));
    }

    public void setConfirmText(int resId)
    {
        setButton(BUTTON_POSITIVE, getContext().getString(resId), this);
    }

    public void setCancelText(int resId)
    {
        setButton(BUTTON_NEGATIVE, getContext().getString(resId), this);
    }

    public void setOptionVisibility(int visibility)
    {
        optionView.setVisibility(visibility);
    }

    public void show(View anchor)
    {
        show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (listener != null)
            listener.onEvent(which == BUTTON_POSITIVE);
    }
}
