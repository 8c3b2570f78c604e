package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatLocationContent;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardLocationCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardLocationCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatLocationContent) item);
    }
}
