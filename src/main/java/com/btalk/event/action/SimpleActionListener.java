/*
 * Another marker subtype of ChatEventObserver that declares nothing of its own.
 */
package com.btalk.event.action;

import com.btalk.event.ChatEventObserver;

public interface SimpleActionListener extends ChatEventObserver
{
}
