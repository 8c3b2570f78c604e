package com.btalk.ui.control;

import android.widget.PopupWindow;

/**
 * A popup telling of a message that arrived.
 */
public class BBIncomingMessagePopup extends PopupWindow
{
    public void release()
    {
        dismiss();
    }
}
