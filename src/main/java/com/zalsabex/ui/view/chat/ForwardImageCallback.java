package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ForwardImageCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardImageCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem image = (ChatImageItem) item;
        view.forwardImageMessage(image.getFullPath(), image.getThumbnailPath(), image.getOrientation(), "", image.getFileSize(), image.isEncrypted());
    }
}
