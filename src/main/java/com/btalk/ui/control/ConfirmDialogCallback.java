package com.btalk.ui.control;

import com.btalk.event.ChatEventObserver;

/**
 * Told when a ChatConfirmDialog is confirmed.
 */
public interface ConfirmDialogCallback extends ChatEventObserver
{
}
