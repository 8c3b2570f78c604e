/*
 * ChatEventObserver subtype used by ChatConfirmDialog, which reports a confirmation as a null
 * event.
 */
package com.btalk.ui.control;

import com.btalk.event.ChatEventObserver;

public interface ConfirmDialogCallback extends ChatEventObserver
{
}
