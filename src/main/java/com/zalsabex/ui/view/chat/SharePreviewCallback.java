package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.ui.control.ConfirmDialogCallback;

final class SharePreviewCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    SharePreviewCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendImageItem((ChatImageItem) item);
    }
}
