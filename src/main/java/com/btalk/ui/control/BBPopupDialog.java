package com.btalk.ui.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * A message with a confirm button (and a cancel button once its text is set), an icon and an
 * option line below the message.
 */
public class BBPopupDialog extends AlertDialog implements DialogInterface.OnClickListener
{
    protected final TextView optionView;
    private BBPopupDialogListener listener;

    public BBPopupDialog(Context context)
    {
        super(context);
        optionView = new TextView(context);
        optionView.setPadding(48, 0, 48, 0);
        setView(optionView);
        setConfirmText(android.R.string.ok);
    }

    public void setListener(BBPopupDialogListener listener)
    {
        this.listener = listener;
    }

    public void setMessage(int resId)
    {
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

    /** Shows the dialog over the window of the given view. */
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
