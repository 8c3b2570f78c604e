/*
 * A popup window showing the given layout at MATCH_PARENT width and height, so it covers the whole
 * area it is shown over.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

final class WhisperImagePopup extends PopupWindow
{
    WhisperImagePopup(BTChatView view, View layout)
    {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
