/*
 * Adds no behaviour of its own; every event goes to ChatReloadObserver's handling unchanged.
 */
package com.zalsabex.ui.view.chat;

final class WhisperOpenedObserver extends ChatReloadObserver
{
    WhisperOpenedObserver(BTChatView view)
    {
        super(view);
    }
}
