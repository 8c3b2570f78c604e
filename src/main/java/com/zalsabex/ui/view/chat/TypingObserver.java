/*
 * Turns a typing packet from the server into a title that names the member who is typing, shown in
 * the open chat.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;
import com.btalk.session.ChatSessionManager;
import com.btalk.util.ResourceHelper;
import com.zalsabex.Red.R;

/**
 * Someone types in this chat: the title tells it until the chat is updated.
 */
final class TypingObserver implements ChatEventObserver
{
    final BTChatView view;

    TypingObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        ServerPacket packet = (ServerPacket) data;
        // Packets for any other session are ignored, so only the chat whose sessionId matches
        // changes its title.
        if (packet.sessionId == view.sessionId)
        {
            // packet.value is the key into the session's members map. The name found there fills
            // the typing label, for example label_typing formatted with that member's name.
            String name = ChatSessionManager.getInstance().getSession(packet.sessionId).members.get(packet.value);
            view.onTitleChanged(ResourceHelper.formatString(R.string.label_typing, name));
        }
    }
}
