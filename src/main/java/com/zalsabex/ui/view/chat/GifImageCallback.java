/*
 * Sends a chosen GIF, delivered as event data, as an image message with its paths, orientation and
 * size.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.event.ChatEventObserver;

final class GifImageCallback implements ChatEventObserver
{
    final BTChatView view;

    GifImageCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem gif = (ChatImageItem) data;
        // Whisper items pass an empty string as the fourth argument; all other items pass null.
        view.sendImageMessage(gif.getFullPath(), gif.getThumbnailPath(), gif.getOrientation(), gif.isWhisper() ? "" : null, gif.getFileSize(), null);
    }
}
