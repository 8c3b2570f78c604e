/*
 * Chooses the chat animation level from device capability: FULL when dragging is supported, LITE
 * otherwise, rechecked on every call.
 */
package com.btalk.manager;

import com.btalk.config.ChatAnimationConfig;
import com.btalk.device.DeviceCapability;

public final class ClientConfigManager
{
    private static final ClientConfigManager instance = new ClientConfigManager();

    public static ClientConfigManager getInstance()
    {
        return instance;
    }

    public int getChatAnimationConfig()
    {
        return DeviceCapability.isDragSupported() ? ChatAnimationConfig.FULL : ChatAnimationConfig.LITE;
    }
}
