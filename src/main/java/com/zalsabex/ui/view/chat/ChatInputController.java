/*
 * Holds a chat input listener so that collapse dismisses the keyboard through it; onHide just
 * calls collapse.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;

import com.btalk.ui.control.ChatInputListener;

final class ChatInputController
{
    final ChatInputListener listener;

    ChatInputController(Context context, ChatInputListener listener, HeightChangeListener heightListener)
    {
        this.listener = listener;
    }

    void collapse()
    {
        listener.dismissInputKeyboard();
    }

    void onHide()
    {
        collapse();
    }

    void release()
    {
    }
}
