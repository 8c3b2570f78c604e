/*
 * Single process-wide event registry instance, reached through getInstance.
 */
package com.zalsabex.buzz.event.bus;

import com.btalk.event.EventRegistry;

public final class BTEventBus extends EventRegistry
{
    private static final BTEventBus instance = new BTEventBus();

    public static BTEventBus getInstance()
    {
        return instance;
    }
}
