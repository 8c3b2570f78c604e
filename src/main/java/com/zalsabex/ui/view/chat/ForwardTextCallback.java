package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatTextContent;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardTextCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardTextCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatTextContent) item);
    }
}
