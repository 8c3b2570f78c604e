/*
 * Singleton EventRegistry whose static helpers register and unregister listeners on that one
 * instance.
 */
package com.btalk.event.bus;

import com.btalk.event.EventRegistry;

public final class EventBus extends EventRegistry
{
    private static final EventBus instance = new EventBus();

    public static EventBus getInstance()
    {
        return instance;
    }

    public static void registerOnBus(String name, BusEventListener listener, BusType type)
    {
        // The BusType argument is ignored, so every type shares this registry.
        instance.register(name, listener);
    }

    public static void unregisterFromBus(String name, BusEventListener listener, BusType type)
    {
        instance.unregister(name, listener);
    }
}
