/*
 * Resends a captured image item with the orientation fixed at construction in place of the item's
 * own, keeping its path, thumbnail, size and whisper flag.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.event.ChatEventObserver;

final class CapturedImageCallback implements ChatEventObserver
{
    final BTChatView view;
    final String orientation;

    CapturedImageCallback(BTChatView view, String orientation)
    {
        this.view = view;
        this.orientation = orientation;
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem item = (ChatImageItem) data;
        // A new item is built, so the received event object stays unchanged.
        view.sendImageItem(new ChatImageItem(item.getFullPath(), item.getThumbnailPath(), orientation, item.getFileSize(), item.isWhisper(), 0, 0));
    }
}
