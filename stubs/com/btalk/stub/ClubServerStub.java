/*
 * Stand-in for the club part of the app's backend service, which can't be had: members joining
 * and leaving and check-ins, held in ChatServerStub and BuzzServerStub (a text check-in is also a
 * club post), each pushed to the listener.
 */
package com.btalk.stub;

import com.btalk.bean.BBChatMsgInfo;

public final class ClubServerStub
{
    public interface Listener
    {
        void onClubPush(String event, long clubId, long userId);
    }

    private static final ClubServerStub instance = new ClubServerStub();
    private Listener listener;

    public static ClubServerStub getInstance()
    {
        return instance;
    }

    public synchronized void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public synchronized void join(long clubId, long userId)
    {
        ChatServerStub.getInstance().getClub(clubId).members.add(userId);
        push("CLUB_AM_MEMBERSHIP", clubId, userId);
    }

    public synchronized void leave(long clubId, long userId)
    {
        ChatServerStub.getInstance().getClub(clubId).members.remove(userId);
        push("CLUB_LOSE_MEMBERSHIP", clubId, userId);
    }

    public synchronized BBChatMsgInfo checkIn(long clubId, long userId, String text)
    {
        BBChatMsgInfo msg = ChatServerStub.getInstance().post(clubId, userId, BBChatMsgInfo.TYPE_CHECKIN, text, null,
                com.btalk.util.BBTimeUtil.getCurrentTime());
        posted(msg);
        return msg;
    }

    public synchronized void checkIn(BBChatMsgInfo msg)
    {
        ChatServerStub.getInstance().send(msg);
        if (ChatServerStub.getInstance().getClub(msg.sessionId).members.contains(msg.fromId))
            posted(msg);
    }

    private void posted(BBChatMsgInfo msg)
    {
        if (msg.type == BBChatMsgInfo.TYPE_CHECKIN)
            BuzzServerStub.getInstance().addPost(msg.id, (int) msg.fromId, 0, msg.text).club = true;
        push("CLUB_CHECKED_IN", msg.sessionId, msg.fromId);
    }

    private void push(String event, long clubId, long userId)
    {
        if (listener != null)
            listener.onClubPush(event, clubId, userId);
    }
}
