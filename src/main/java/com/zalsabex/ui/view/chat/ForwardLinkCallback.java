package com.zalsabex.ui.view.chat;

import com.btalk.data.content.WebShareContent;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardLinkCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardLinkCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendText(((WebShareContent) item).getUrl());
    }
}
