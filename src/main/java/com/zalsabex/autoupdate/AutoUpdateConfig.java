/*
 * Process-wide singleton that reports auto-update as enabled for a region exactly when the server
 * stub lists that region.
 */
package com.zalsabex.autoupdate;

import com.btalk.stub.ServerStub;

public final class AutoUpdateConfig
{
    private static final AutoUpdateConfig instance = new AutoUpdateConfig();

    public static AutoUpdateConfig getInstance()
    {
        return instance;
    }

    public boolean isEnabledFor(String region)
    {
        return ServerStub.getInstance().hasRegion(region);
    }
}
