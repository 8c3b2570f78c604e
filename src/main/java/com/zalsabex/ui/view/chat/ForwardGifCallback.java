package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardGifCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardGifCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem gif = (ChatImageItem) item;
        view.forwardImageMessage(gif.getFullPath(), gif.getThumbnailPath(), gif.getOrientation(), "", gif.getFileSize(), false);
    }
}
