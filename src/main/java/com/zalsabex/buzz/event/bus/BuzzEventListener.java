/*
 * Observer whose generic onEvent casts its data to BuzzEvent and forwards it, so data of any other
 * type throws ClassCastException.
 */
package com.zalsabex.buzz.event.bus;

import com.btalk.event.ChatEventObserver;

public interface BuzzEventListener extends ChatEventObserver
{
    void onEvent(BuzzEvent event);

    @Override
    default void onEvent(Object data)
    {
        onEvent((BuzzEvent) data);
    }
}
