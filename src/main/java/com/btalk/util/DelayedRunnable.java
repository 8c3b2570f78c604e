package com.btalk.util;

/**
 * A task for the loops that can be cancelled after it was posted: a cancelled task does nothing
 * when it runs, until it is enabled again.
 */
public abstract class DelayedRunnable implements Runnable
{
    private volatile boolean enabled = true;

    public final void enableRunnable()
    {
        enabled = true;
    }

    public final void cancelRunnable()
    {
        enabled = false;
    }

    @Override
    public final void run()
    {
        if (enabled)
            doRun();
    }

    protected abstract void doRun();
}
