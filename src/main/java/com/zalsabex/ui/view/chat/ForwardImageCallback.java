/*
 * On confirm, re-sends the held image item through forwardImageMessage with its paths,
 * orientation, size and encryption flag; ForwardGifCallback reuses this.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;

class ForwardImageCallback extends ForwardMessageCallback
{
    ForwardImageCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem image = (ChatImageItem) item;
        view.forwardImageMessage(image.getFullPath(), image.getThumbnailPath(), image.getOrientation(), "", image.getFileSize(), image.isEncrypted());
    }
}
