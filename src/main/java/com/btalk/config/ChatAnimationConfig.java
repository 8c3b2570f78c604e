/*
 * Two animation level constants and the screen size, read once when the class first loads.
 */
package com.btalk.config;

import com.btalk.util.ResourceHelper;

public final class ChatAnimationConfig
{
    public static final int LITE = 1;
    public static final int FULL = 2;

    public static int screenWidth = ResourceHelper.getScreenWidth();
    public static int screenHeight = ResourceHelper.getScreenHeight();
}
