/*
 * Immutable wrapper carrying one arbitrary payload object.
 */
package com.zalsabex.buzz.event.bus;

public final class BuzzEvent
{
    public final Object data;

    public BuzzEvent(Object data)
    {
        this.data = data;
    }
}
