package com.btalk.manager.notification;

import com.btalk.event.EventSignal;
import com.btalk.manager.event.BBContactNotifier;

/**
 * Events of the data the app holds: contacts, and the signed-in user's settings, status and data.
 */
public final class DataNotificationCenter
{
    public static final class UserEvents
    {
        private final EventSignal settingsChange = new EventSignal();
        private final EventSignal statusChange = new EventSignal();
        private final EventSignal dataChange = new EventSignal();

        public EventSignal getSettingsChangeEvent()
        {
            return settingsChange;
        }

        public EventSignal getStatusChangeEvent()
        {
            return statusChange;
        }

        public EventSignal getDataChangeEvent()
        {
            return dataChange;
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
