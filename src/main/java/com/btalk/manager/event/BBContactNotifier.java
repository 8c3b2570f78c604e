/*
 * Owns the single contact-change signal, which DataNotificationCenter also hands out as its
 * contact change event.
 */
package com.btalk.manager.event;

import com.btalk.event.EventSignal;

public final class BBContactNotifier
{
    private static final BBContactNotifier instance = new BBContactNotifier();
    private final EventSignal contactSignal = new EventSignal();

    public static BBContactNotifier getInstance()
    {
        return instance;
    }

    public EventSignal getContactSignal()
    {
        return contactSignal;
    }
}
