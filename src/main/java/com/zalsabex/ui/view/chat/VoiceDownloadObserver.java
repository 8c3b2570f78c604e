package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;

final class VoiceDownloadObserver implements ChatEventObserver
{
    final BTChatView view;

    VoiceDownloadObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.reloadChat(((ServerPacket) data).sessionId);
    }
}
