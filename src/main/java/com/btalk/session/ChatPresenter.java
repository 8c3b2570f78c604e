package com.btalk.session;

import android.util.Pair;

import com.btalk.bean.BBChatMsgInfo;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.util.BTCChatFactory;

/**
 * Sends what the user writes in a group chat: the message is listed at once as sending, and goes
 * to the server as a chat message or, in send mode 1 (meta.first), as a check-in.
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

    /** whisper: null for a plain message. */
    public void sendText(String text, String whisper, Pair<Integer, Integer> meta)
    {
        BBChatMsgInfo msg = factory.createText(session.getId(), text, whisper != null);
        session.messages.add(msg);
        if (meta.first == 1)
            checkInProxy.checkIn(msg);
        else
            chatProxy.send(msg);
    }

    /** A message of another type (BBChatMsgInfo tells what text and thumbnail hold); the files they name go up first. */
    public void sendMedia(int type, String text, String thumbnail, boolean whisper)
    {
        sendMedia(type, text, thumbnail, whisper, false);
    }

    /** checkIn: the message goes to the club as a check-in. */
    public void sendMedia(int type, String text, String thumbnail, boolean whisper, boolean checkIn)
    {
        BBChatMsgInfo msg = factory.createText(session.getId(), text, whisper);
        msg.type = type;
        msg.thumbnail = thumbnail;
        session.messages.add(msg);
        chatProxy.upload(text);
        chatProxy.upload(thumbnail);
        if (checkIn)
            checkInProxy.checkIn(msg);
        else
            chatProxy.send(msg);
    }
}
