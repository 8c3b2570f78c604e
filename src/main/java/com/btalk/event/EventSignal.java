package com.btalk.event;

import com.btalk.loop.BBUILoop;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a notification centre: observers registered here receive each posted value on
 * the main loop, after the current work, as a network reply would arrive.
 */
public class EventSignal
{
    private final List<ChatEventObserver> observers = new ArrayList<ChatEventObserver>();

    public final synchronized void register(ChatEventObserver observer)
    {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public final synchronized void unregister(ChatEventObserver observer)
    {
        observers.remove(observer);
    }

    public final synchronized void post(final Object data)
    {
        for (final ChatEventObserver observer : new ArrayList<ChatEventObserver>(observers))
        {
            BBUILoop.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (isRegistered(observer))
                        observer.onEvent(data);
                }
            });
        }
    }

    private synchronized boolean isRegistered(ChatEventObserver observer)
    {
        return observers.contains(observer);
    }
}
