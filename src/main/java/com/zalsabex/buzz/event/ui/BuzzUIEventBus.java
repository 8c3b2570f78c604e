/*
 * A second process-wide event registry singleton, distinct from BTEventBus, so registrations on
 * one do not reach the other.
 */
package com.zalsabex.buzz.event.ui;

import com.btalk.event.EventRegistry;

public final class BuzzUIEventBus extends EventRegistry
{
    private static final BuzzUIEventBus instance = new BuzzUIEventBus();

    public static BuzzUIEventBus getInstance()
    {
        return instance;
    }
}
