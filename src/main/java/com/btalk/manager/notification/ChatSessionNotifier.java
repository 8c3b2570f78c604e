package com.btalk.manager.notification;

import com.btalk.event.EventSignal;

/**
 * Events of whole chats.
 */
public final class ChatSessionNotifier
{
    private static final ChatSessionNotifier instance = new ChatSessionNotifier();
    private final EventSignal activeSession = new EventSignal();
    private final EventSignal sessionCleared = new EventSignal();
    private final EventSignal sessionUpdated = new EventSignal();

    public static ChatSessionNotifier getInstance()
    {
        return instance;
    }

    public EventSignal activeSessionEvent()
    {
        return activeSession;
    }

    public EventSignal sessionClearedEvent()
    {
        return sessionCleared;
    }

    public EventSignal sessionUpdatedEvent()
    {
        return sessionUpdated;
    }
}
