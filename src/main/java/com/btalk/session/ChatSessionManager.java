/*
 * Keeps one ChatSession per id, created on first request and never removed by this class, with
 * access locked on the manager.
 */
package com.btalk.session;

import com.btalk.manager.notification.ChatSessionNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatSessionManager
{
    private static final ChatSessionManager instance = new ChatSessionManager();
    private final Map<Long, ChatSession> sessions = new HashMap<Long, ChatSession>();

    public static ChatSessionManager getInstance()
    {
        return instance;
    }

    /**
     * Never returns null; use hasSession to test without creating one.
     */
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
        // A snapshot copy, so callers can iterate while sessions are added.
        return new ArrayList<ChatSession>(sessions.values());
    }

    public synchronized boolean hasSession(long id)
    {
        return sessions.containsKey(id);
    }

    public static String getEventSessionId(long id)
    {
        // Session 42 gives group_42.
        return "group_" + id;
    }

    public void setActiveSession(long id)
    {
        // Only announces the id; nothing is stored here.
        ChatSessionNotifier.getInstance().activeSessionEvent().post(id);
    }
}
