/*
 * Stand-in for the chat part of the app's backend service, which can't be had: clubs, their members,
 * messages and files, held in memory as given through its own calls. Its listener (the signed-in
 * client) gets the answers (a message from a non-member fails) and what the other members do.
 */
package com.btalk.stub;

import com.btalk.bean.BBChatMsgInfo;
import com.btalk.core.AccountSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatServerStub
{
    /** value: a status or a user id, by kind. */
    public interface Listener
    {
        void onPush(String kind, long clubId, BBChatMsgInfo msg, long value);
    }

    public static final class Club
    {
        public String name;
        public long ownerId;
        public final List<Long> members = new ArrayList<Long>();
        final List<BBChatMsgInfo> messages = new ArrayList<BBChatMsgInfo>();
    }

    private static final ChatServerStub instance = new ChatServerStub();
    private final Map<Long, Club> clubs = new HashMap<Long, Club>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private Listener listener;
    private int sequence;

    public static ChatServerStub getInstance()
    {
        return instance;
    }

    public synchronized void reset()
    {
        clubs.clear();
        files.clear();
    }

    public synchronized void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public synchronized void addClub(long id, String name, long ownerId, long... members)
    {
        Club club = new Club();
        club.name = name;
        club.ownerId = ownerId;
        for (long member : members)
            club.members.add(member);
        clubs.put(id, club);
    }

    public synchronized Club getClub(long id)
    {
        return clubs.get(id);
    }

    public synchronized void putFile(String name, byte[] data)
    {
        files.put(name, data);
    }

    public synchronized byte[] getFile(String name)
    {
        return files.get(name);
    }

    /** A member writes to the club (time in seconds). */
    public synchronized BBChatMsgInfo post(long clubId, long fromId, int type, String text, String thumbnail, int time)
    {
        BBChatMsgInfo msg = new BBChatMsgInfo();
        msg.id = String.valueOf(++sequence);
        msg.sessionId = clubId;
        msg.fromId = fromId;
        msg.type = type;
        msg.text = text;
        msg.thumbnail = thumbnail;
        msg.timestamp = time;
        msg.status = BBChatMsgInfo.STATUS_SENT;
        clubs.get(clubId).messages.add(msg);
        push("arrived", clubId, msg, 0);
        return msg;
    }

    public synchronized void send(BBChatMsgInfo sent)
    {
        Club club = clubs.get(sent.sessionId);
        BBChatMsgInfo msg = sent.copy();
        if (club == null || !club.members.contains(sent.fromId))
        {
            msg.status = BBChatMsgInfo.STATUS_FAILED;
            listener.onPush("failed", sent.sessionId, msg, msg.status);
            return;
        }
        msg.status = BBChatMsgInfo.STATUS_SENT;
        club.messages.add(msg);
        push("sent", sent.sessionId, msg, msg.status);
    }

    /** At most count messages before the one with beforeId (the newest when null), oldest first. */
    public synchronized List<BBChatMsgInfo> history(long clubId, String beforeId, int count)
    {
        List<BBChatMsgInfo> page = new ArrayList<BBChatMsgInfo>();
        Club club = clubs.get(clubId);
        if (club == null)
            return page;
        int end = beforeId == null ? club.messages.size() : club.messages.indexOf(find(clubId, beforeId));
        for (int i = Math.max(0, end - count); i < end; i++)
            page.add(club.messages.get(i).copy());
        return page;
    }

    /** readerId has read the club's chat: the others' messages become read. */
    public synchronized void read(long clubId, long readerId)
    {
        for (BBChatMsgInfo msg : clubs.get(clubId).messages)
        {
            if (msg.fromId != readerId && msg.status != BBChatMsgInfo.STATUS_READ)
            {
                msg.status = BBChatMsgInfo.STATUS_READ;
                push("read", clubId, msg, msg.status);
            }
        }
    }

    /** kind: "deleted", "recalled" or "whisper_expired". */
    public synchronized void remove(String kind, long clubId, String msgId)
    {
        BBChatMsgInfo msg = find(clubId, msgId);
        clubs.get(clubId).messages.remove(msg);
        push(kind, clubId, msg, 0);
    }

    /** A message's text changes. kind: "vote", "location" or "whisper_opened". */
    public synchronized void update(String kind, long clubId, String msgId, String text)
    {
        BBChatMsgInfo msg = find(clubId, msgId);
        msg.text = text;
        push(kind, clubId, msg, 0);
    }

    public synchronized void clear(long clubId)
    {
        clubs.get(clubId).messages.clear();
        push("cleared", clubId, null, 0);
    }

    public synchronized void typing(long clubId, long userId)
    {
        push("typing", clubId, null, userId);
    }

    public synchronized void userChanged(long userId)
    {
        if (listener != null)
            listener.onPush("buddy", 0, null, userId);
    }

    private BBChatMsgInfo find(long clubId, String msgId)
    {
        for (BBChatMsgInfo msg : clubs.get(clubId).messages)
        {
            if (msg.id.equals(msgId))
                return msg;
        }
        return null;
    }

    private void push(String kind, long clubId, BBChatMsgInfo msg, long value)
    {
        if (listener != null && clubs.get(clubId).members.contains(AccountSession.getInstance().getUserId()))
            listener.onPush(kind, clubId, msg == null ? null : msg.copy(), value);
    }
}
