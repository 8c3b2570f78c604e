package com.zalsabex.ui.view.chat;

import android.content.Context;

import com.btalk.ui.control.ChatInputListener;

/**
 * The chat's input panel: collapsing it hides the keyboard, as does hiding the screen.
 */
final class ChatInputController
{
    private ChatInputListener listener;

    ChatInputController(Context context, ChatInputListener listener, HeightChangeListener heightListener)
    {
        this.listener = listener;
    }

    void collapse()
    {
        if (listener != null)
            listener.dismissInputKeyboard();
    }

    void onHide()
    {
        collapse();
    }

    void release()
    {
        listener = null;
    }
}
