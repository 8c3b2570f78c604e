/*
 * Marker subtype of ChatEventObserver that adds no methods.
 */
package com.zalsabex.buzz.event.ui;

import com.btalk.event.ChatEventObserver;

public interface BanClickEventListener extends ChatEventObserver
{
}
