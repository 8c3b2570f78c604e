/*
 * A second main-looper task runner with its own Handler and no added behaviour.
 */
package com.btalk.loop;

public final class DeferredLoop extends BBUILoop
{
    private static final DeferredLoop instance = new DeferredLoop();

    public static DeferredLoop getInstance()
    {
        return instance;
    }
}
