/*
 * Runs a task every 60 seconds on the DelayedLoop. start clears any pending post and then posts
 * once. Each run executes the task and then posts again; if the task throws, no further run is
 * posted.
 */
package com.btalk.util;

import com.btalk.loop.DelayedLoop;

public final class ChatRefreshTimer implements Runnable
{
    private static final long PERIOD = 60000;
    private final Runnable task;

    public ChatRefreshTimer(Runnable task)
    {
        this.task = task;
    }

    public void start()
    {
        // Removing first stops repeated start calls from stacking several pending posts.
        stop();
        DelayedLoop.getInstance().postDelayed(this, PERIOD);
    }

    public void stop()
    {
        DelayedLoop.getInstance().remove(this);
    }

    @Override
    public void run()
    {
        task.run();
        DelayedLoop.getInstance().postDelayed(this, PERIOD);
    }
}
