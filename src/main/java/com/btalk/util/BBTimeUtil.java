/*
 * Current wall-clock time in whole Unix seconds, truncated to an int.
 */
package com.btalk.util;

public final class BBTimeUtil
{
    public static int getCurrentTime()
    {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
