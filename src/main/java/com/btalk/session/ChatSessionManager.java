package com.btalk.session;

import com.btalk.manager.notification.ChatSessionNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group chats the app holds, by id.
 */
public final class ChatSessionManager
{
    private static final ChatSessionManager instance = new ChatSessionManager();
    private final Map<Long, ChatSession> sessions = new HashMap<Long, ChatSession>();

    public static ChatSessionManager getInstance()
    {
        return instance;
    }

    public synchronized ChatSession getSession(long id)
    {
        ChatSession session = sessions.get(id);
        if (session == null)
        {
            session = new ChatSession(id);
            sessions.put(id, session);
        }
        return session;
    }

    public synchronized List<ChatSession> getSessions()
    {
        return new ArrayList<ChatSession>(sessions.values());
    }

    public synchronized boolean hasSession(long id)
    {
        return sessions.containsKey(id);
    }

    /** A member's new name, in every chat the member is in. */
    public synchronized void renameMember(long userId, String name)
    {
        for (ChatSession session : sessions.values())
        {
            if (session.isMember(userId))
                session.members.put(userId, name);
        }
    }

    public static String getEventSessionId(long id)
    {
        return "group_" + id;
    }

    /** The chat now on screen; its observers learn it through the active-session event. */
    public void setActiveSession(long id)
    {
        ChatSessionNotifier.getInstance().activeSessionEvent().post(id);
    }
}
