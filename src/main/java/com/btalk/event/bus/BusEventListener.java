/*
 * Marker observer type taken by EventBus's static helpers; it adds no methods.
 */
package com.btalk.event.bus;

import com.btalk.event.ChatEventObserver;

public interface BusEventListener extends ChatEventObserver
{
}
