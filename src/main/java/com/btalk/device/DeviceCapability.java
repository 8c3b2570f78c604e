package com.btalk.device;

import android.app.ActivityManager;
import android.content.Context;

import com.btalk.util.ResourceHelper;

public final class DeviceCapability
{
    /** Dragging draws the card into a bitmap on every drag: low-RAM devices get taps instead. */
    public static boolean isDragSupported()
    {
        ActivityManager am = (ActivityManager) ResourceHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return !am.isLowRamDevice();
    }
}
