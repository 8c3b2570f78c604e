/*
 * Current milliseconds, and pattern-based formatting of Unix seconds in the default locale.
 */
package com.btalk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils
{
    public static long now()
    {
        return System.currentTimeMillis();
    }

    public static String format(String pattern, int seconds)
    {
        // 1000L makes the multiplication happen in long; an int product would overflow above
        // 2147483 seconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
