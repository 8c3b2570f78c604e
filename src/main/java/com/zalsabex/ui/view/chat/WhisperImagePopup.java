package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.PopupWindow;

final class WhisperImagePopup extends PopupWindow
{
    WhisperImagePopup(BTChatView view, View layout)
    {
        super(layout, -1, -1);
    }
}
