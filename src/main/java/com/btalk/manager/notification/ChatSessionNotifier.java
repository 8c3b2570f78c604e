/*
 * Gives session-level signals (active, cleared, updated) taken from AppNotificationCenter's chat
 * registry; setActiveSession in ChatSessionManager posts the session id on the active one.
 */
package com.btalk.manager.notification;

import com.btalk.event.EventSignal;

public final class ChatSessionNotifier
{
    private static final ChatSessionNotifier instance = new ChatSessionNotifier();

    public static ChatSessionNotifier getInstance()
    {
        return instance;
    }

    public EventSignal activeSessionEvent()
    {
        return AppNotificationCenter.getInstance().chatEvent("active");
    }

    public EventSignal sessionClearedEvent()
    {
        return AppNotificationCenter.getInstance().chatEvent("cleared");
    }

    public EventSignal sessionUpdatedEvent()
    {
        return AppNotificationCenter.getInstance().chatEvent("updated");
    }
}
