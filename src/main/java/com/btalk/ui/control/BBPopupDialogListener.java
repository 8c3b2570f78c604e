package com.btalk.ui.control;

import com.btalk.event.ChatEventObserver;

/** Receives Boolean.TRUE for the confirm button, FALSE for cancel. */
public interface BBPopupDialogListener extends ChatEventObserver
{
}
