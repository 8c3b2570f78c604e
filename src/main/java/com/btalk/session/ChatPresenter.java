package com.btalk.session;

import android.util.Pair;

import com.btalk.bean.BBChatMsgInfo;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.util.BTCChatFactory;

/**
 * A message is listed at once, then goes to the server as a chat message or, in send mode 1
 * (meta.first), as a check-in.
 */
public final class ChatPresenter
{
    final ChatSession session;
    final BTCChatFactory factory;
    final BBClubChatProxyManager chatProxy;
    final BBClubCheckInProxyManager checkInProxy;

    public ChatPresenter(ChatSession session, BTCChatFactory factory, BBClubChatProxyManager chatProxy,
            BBClubCheckInProxyManager checkInProxy)
    {
        this.session = session;
        this.factory = factory;
        this.chatProxy = chatProxy;
        this.checkInProxy = checkInProxy;
    }

    public void sendText(String text, String whisper, Pair<Integer, Integer> meta)
    {
        post(factory.createText(session.getId(), text, whisper != null), meta.first == 1);
    }

    /** BBChatMsgInfo tells what text and thumbnail hold; the files they name go up first. */
    public void sendMedia(int type, String text, String thumbnail, boolean whisper, boolean checkIn)
    {
        BBChatMsgInfo msg = factory.createText(session.getId(), text, whisper);
        msg.type = type;
        msg.thumbnail = thumbnail;
        chatProxy.upload(text);
        chatProxy.upload(thumbnail);
        post(msg, checkIn);
    }

    private void post(BBChatMsgInfo msg, boolean checkIn)
    {
        session.messages.add(msg);
        if (checkIn)
            checkInProxy.checkIn(msg);
        else
            chatProxy.send(msg);
    }
}
