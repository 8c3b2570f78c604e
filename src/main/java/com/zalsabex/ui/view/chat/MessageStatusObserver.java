/*
 * Updates one message's status in the chat view from a ServerPacket event; the sent, read and
 * failed observers reuse this unchanged.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;

class MessageStatusObserver implements ChatEventObserver
{
    final BTChatView view;

    MessageStatusObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        ServerPacket packet = (ServerPacket) data;
        // packet.value is narrowed to int, so only its low 32 bits reach updateMessageStatus.
        view.updateMessageStatus(packet.msgId, (int) packet.value);
    }
}
