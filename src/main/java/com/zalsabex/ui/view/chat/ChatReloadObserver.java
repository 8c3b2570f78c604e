/*
 * Reloads the chat for the session id carried in a ServerPacket event; the deleted, recalled,
 * location and image download observers reuse this unchanged.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;

class ChatReloadObserver implements ChatEventObserver
{
    final BTChatView view;

    ChatReloadObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.reloadChat(((ServerPacket) data).sessionId);
    }
}
