/*
 * Static logging helpers that all write under one fixed tag. Messages go through String.format
 * only when arguments are given. debug is an alias of d, and logException logs the throwable's
 * text with its stack trace.
 */
package com.btalk.util;

import android.util.Log;

public final class AppLog
{
    private static final String TAG = "btalk";

    private static String format(String fmt, Object... args)
    {
        // With no arguments the text is logged unchanged, so a call such as d("100%") works
        // without a format error.
        return args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static void d(String fmt, Object... args)
    {
        Log.d(TAG, format(fmt, args));
    }

    public static void debug(String fmt, Object... args)
    {
        d(fmt, args);
    }

    public static void info(String fmt, Object... args)
    {
        Log.i(TAG, format(fmt, args));
    }

    public static void e(String fmt, Object... args)
    {
        Log.e(TAG, format(fmt, args));
    }

    public static void logException(Throwable e)
    {
        Log.e(TAG, e.toString(), e);
    }
}
