/*
 * Main-looper runner singleton, distinct from BBUILoop's instance but otherwise the same.
 */
package com.btalk.loop;

public final class MainLoop extends BBUILoop
{
    private static final MainLoop instance = new MainLoop();

    public static MainLoop getInstance()
    {
        return instance;
    }
}
