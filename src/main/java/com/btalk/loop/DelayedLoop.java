/*
 * Another main-looper runner with a separate Handler, behaving exactly like BBUILoop.
 */
package com.btalk.loop;

public final class DelayedLoop extends BBUILoop
{
    private static final DelayedLoop instance = new DelayedLoop();

    public static DelayedLoop getInstance()
    {
        return instance;
    }
}
