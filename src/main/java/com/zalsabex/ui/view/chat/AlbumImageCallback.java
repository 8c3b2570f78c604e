/*
 * Takes an image item picked from the album, delivered as event data, and sends it unchanged
 * through the chat view's sendImageItem.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.ChatImageItem;
import com.btalk.event.ChatEventObserver;

final class AlbumImageCallback implements ChatEventObserver
{
    final BTChatView view;

    AlbumImageCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendImageItem((ChatImageItem) data);
    }
}
