package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatContactContent;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardContactCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardContactCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatContactContent) item);
    }
}
