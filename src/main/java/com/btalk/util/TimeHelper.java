/*
 * Forwards to BBTimeUtil and TimeUtils, formatting Unix seconds as a date with hours and minutes.
 */
package com.btalk.util;

public final class TimeHelper
{
    public static int getCurrentTime()
    {
        return BBTimeUtil.getCurrentTime();
    }

    public static String formatTime(int seconds)
    {
        return TimeUtils.format("yyyy-MM-dd HH:mm", seconds);
    }
}
