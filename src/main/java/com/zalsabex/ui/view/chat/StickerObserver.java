package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.net.ServerPacket;

final class StickerObserver implements ChatEventObserver
{
    final BTChatView view;

    StickerObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.reloadChat(((ServerPacket) data).sessionId);
    }
}
