/*
 * Reports drag as supported unless the system says the device is low on RAM.
 */
package com.btalk.device;

import android.app.ActivityManager;
import android.content.Context;

import com.btalk.util.ResourceHelper;

public final class DeviceCapability
{
    public static boolean isDragSupported()
    {
        return !((ActivityManager) ResourceHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }
}
