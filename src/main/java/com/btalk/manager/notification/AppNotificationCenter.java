package com.btalk.manager.notification;

import com.btalk.event.EventSignal;

/**
 * The app's events; each is posted where its data changes.
 */
public final class AppNotificationCenter
{
    private static final AppNotificationCenter instance = new AppNotificationCenter();

    public static AppNotificationCenter getInstance()
    {
        return instance;
    }

    public final RequestEvents flipEvents = new RequestEvents();
}
