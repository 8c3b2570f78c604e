/*
 * Marker subtype of ChatEventObserver with no extra methods.
 */
package com.btalk.event.action;

import com.btalk.event.ChatEventObserver;

public interface DataActionListener extends ChatEventObserver
{
}
