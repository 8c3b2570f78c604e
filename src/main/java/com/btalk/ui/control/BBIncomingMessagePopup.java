/*
 * PopupWindow whose release() only dismisses the window and does no other cleanup.
 */
package com.btalk.ui.control;

import android.widget.PopupWindow;

public class BBIncomingMessagePopup extends PopupWindow
{
    public void release()
    {
        dismiss();
    }
}
