/*
 * Posts, delays and cancels tasks through one Handler on the main looper. Each instance, including
 * each subclass singleton, creates its own Handler on that same looper.
 */
package com.btalk.loop;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper. The other loops share this implementation.
 */
public class BBUILoop
{
    private static final BBUILoop instance = new BBUILoop();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BBUILoop getInstance()
    {
        return instance;
    }

    public final void post(Runnable task)
    {
        handler.post(task);
    }

    public final void postDelayed(Runnable task, long delayMs)
    {
        handler.postDelayed(task, delayMs);
    }

    /**
     * Removes only pending runs of that exact Runnable posted through this instance's Handler; a
     * run already in progress is not stopped.
     */
    public final void cancel(Runnable task)
    {
        handler.removeCallbacks(task);
    }

    /**
     * Same as cancel.
     */
    public final void remove(Runnable task)
    {
        cancel(task);
    }
}
