/*
 * Maps event names to EventSignal objects, creating each on first use, and forwards register,
 * unregister and post to the signal for that name.
 */
package com.btalk.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Named events: the buses of the app share this implementation.
 */
public class EventRegistry
{
    private final Map<String, EventSignal> signals = new HashMap<String, EventSignal>();

    /**
     * Synchronized so two threads asking for a new name end up sharing one signal. Any name gets a
     * signal, even one nobody registered, so posting to it reaches no one.
     */
    public final synchronized EventSignal get(String name)
    {
        EventSignal signal = signals.get(name);
        if (signal == null)
        {
            signal = new EventSignal();
            signals.put(name, signal);
        }
        return signal;
    }

    public final void register(String name, ChatEventObserver listener)
    {
        get(name).register(listener);
    }

    public final void unregister(String name, ChatEventObserver listener)
    {
        get(name).unregister(listener);
    }

    public final void post(String name, Object data)
    {
        get(name).post(data);
    }
}
