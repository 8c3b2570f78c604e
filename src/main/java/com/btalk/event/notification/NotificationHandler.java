/*
 * Adds no members to ChatEventObserver; implementers receive posted values through onEvent.
 */
package com.btalk.event.notification;

import com.btalk.event.ChatEventObserver;

public interface NotificationHandler extends ChatEventObserver
{
}
