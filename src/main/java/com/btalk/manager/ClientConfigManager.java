package com.btalk.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.btalk.config.ChatAnimationConfig;
import com.btalk.util.ResourceHelper;

public final class ClientConfigManager
{
    private static final ClientConfigManager instance = new ClientConfigManager();

    public static ClientConfigManager getInstance()
    {
        return instance;
    }

    public int getChatAnimationConfig()
    {
        ActivityManager manager = (ActivityManager) ResourceHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager.isLowRamDevice() ? ChatAnimationConfig.LITE : ChatAnimationConfig.FULL;
    }
}
