/*
 * One chat's state: its fixed id, title, owner, member names and loaded messages, with lookup by
 * message id.
 */
package com.btalk.session;

import com.btalk.bean.BBChatMsgInfo;
import com.btalk.core.AccountSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * members: names by id; messages: those loaded so far, oldest first.
 */
public final class ChatSession
{
    private final long id;
    public String title = "";
    public long ownerId;
    public final Map<Long, String> members = new HashMap<Long, String>();
    public final List<BBChatMsgInfo> messages = new ArrayList<BBChatMsgInfo>();
    /**
     * Starts true, so a new session assumes older messages may still be loadable.
     */
    public boolean hasMore = true;

    public ChatSession(long id)
    {
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    public boolean isMySession()
    {
        return ownerId == AccountSession.getInstance().getUserId();
    }

    public BBChatMsgInfo find(String msgId)
    {
        // Linear scan; returns null when the id is not among the loaded messages.
        for (BBChatMsgInfo m : messages)
        {
            if (m.id.equals(msgId))
                return m;
        }
        return null;
    }
}
