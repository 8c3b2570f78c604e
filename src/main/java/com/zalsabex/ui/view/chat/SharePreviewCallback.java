/*
 * On confirmation, sends the shared item as an image. The constructor's item must be a
 * ChatImageItem, or the cast fails.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;

final class SharePreviewCallback extends ForwardMessageCallback
{
    SharePreviewCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendImageItem((ChatImageItem) item);
    }
}
