/*
 * Process-wide EventRegistry for action events; it adds only its singleton.
 */
package com.btalk.event.action;

import com.btalk.event.EventRegistry;

public final class ActionEventBus extends EventRegistry
{
    private static final ActionEventBus instance = new ActionEventBus();

    public static ActionEventBus getInstance()
    {
        return instance;
    }
}
