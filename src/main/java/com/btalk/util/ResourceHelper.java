/*
 * Static access to strings, colours, drawables and screen size through one Context stored by
 * setContext. Every getter dereferences that context, so setContext must run before the first
 * lookup. Screen sizes come from the current display metrics, in pixels.
 */
package com.btalk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceHelper
{
    private static Context context;

    public static void setContext(Context appContext)
    {
        context = appContext;
    }

    public static Context getContext()
    {
        return context;
    }

    public static String getString(int resId)
    {
        return context.getString(resId);
    }

    public static String formatString(int resId, Object... args)
    {
        return context.getString(resId, args);
    }

    public static int getColor(int resId)
    {
        return context.getResources().getColor(resId, null);
    }

    public static Drawable getDrawable(int resId)
    {
        return context.getResources().getDrawable(resId, null);
    }

    public static int getScreenWidth()
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight()
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
