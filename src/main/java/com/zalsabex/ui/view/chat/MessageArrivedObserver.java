/*
 * Passes an arrived server packet, delivered as event data, to the chat view's handleMessage.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;

class MessageArrivedObserver implements ChatEventObserver
{
    final BTChatView view;

    MessageArrivedObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ServerPacket) data);
    }
}
