package com.zalsabex.buzz.event.bus;

/**
 * A buzz event posted on BTEventBus; data is what the event is about (e.g. a post id).
 */
public final class BuzzEvent
{
    public final Object data;

    public BuzzEvent(Object data)
    {
        this.data = data;
    }
}
