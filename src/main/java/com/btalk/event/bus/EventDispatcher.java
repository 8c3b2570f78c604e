/*
 * Separate singleton EventRegistry, so names posted here never reach ActionEventBus or EventBus
 * listeners.
 */
package com.btalk.event.bus;

import com.btalk.event.EventRegistry;

public final class EventDispatcher extends EventRegistry
{
    private static final EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance()
    {
        return instance;
    }
}
