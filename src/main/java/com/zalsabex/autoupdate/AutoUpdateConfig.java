package com.zalsabex.autoupdate;

import android.content.Context;

import com.btalk.util.ResourceHelper;

import java.util.Collections;

public final class AutoUpdateConfig
{
    private static final AutoUpdateConfig instance = new AutoUpdateConfig();

    public static AutoUpdateConfig getInstance()
    {
        return instance;
    }

    public boolean isEnabledFor(String region)
    {
        return ResourceHelper.getContext().getSharedPreferences("auto_update", Context.MODE_PRIVATE)
                .getStringSet("regions", Collections.<String>emptySet()).contains(region);
    }
}
