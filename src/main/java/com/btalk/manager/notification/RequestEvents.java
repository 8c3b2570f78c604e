/*
 * Pairs a result signal with an error signal for one kind of request, each created once per
 * instance.
 */
package com.btalk.manager.notification;

import com.btalk.event.EventSignal;

public final class RequestEvents
{
    private final EventSignal result = new EventSignal();
    private final EventSignal error = new EventSignal();

    public EventSignal getResultSignal()
    {
        return result;
    }

    public EventSignal getErrorSignal()
    {
        return error;
    }
}
