/*
 * Callback that receives an event's value as a plain Object for the receiver to cast.
 */
package com.btalk.event;

public interface ChatEventObserver
{
    void onEvent(Object data);
}
