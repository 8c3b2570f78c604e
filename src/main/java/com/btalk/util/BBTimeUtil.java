package com.btalk.util;

public final class BBTimeUtil
{
    /** Seconds since 1970. */
    public static int getCurrentTime()
    {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
