package com.btalk.event;

/**
 * What every event listener of the app receives; the other listener types extend it.
 */
public interface ChatEventObserver
{
    void onEvent(Object data);
}
