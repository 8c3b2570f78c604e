/*
 * Groups data-change signals: user settings, status and data signals in a registry of their own,
 * and the contact signal borrowed from BBContactNotifier.
 */
package com.btalk.manager.notification;

import com.btalk.event.EventRegistry;
import com.btalk.event.EventSignal;
import com.btalk.manager.event.BBContactNotifier;

public final class DataNotificationCenter
{
    /**
     * A registry separate from the chat one, so its status key does not meet
     * AppNotificationCenter's chat status signal.
     */
    public static final class UserEvents extends EventRegistry
    {
        public EventSignal getSettingsChangeEvent()
        {
            return get("settings");
        }

        public EventSignal getStatusChangeEvent()
        {
            return get("status");
        }

        public EventSignal getDataChangeEvent()
        {
            return get("data");
        }
    }

    private static final DataNotificationCenter instance = new DataNotificationCenter();
    public final UserEvents userEvents = new UserEvents();

    public static DataNotificationCenter getInstance()
    {
        return instance;
    }

    public EventSignal getContactChangeEvent()
    {
        return BBContactNotifier.getInstance().getContactSignal();
    }
}
