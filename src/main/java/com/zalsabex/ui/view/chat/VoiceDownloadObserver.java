/*
 * Adds no behaviour of its own; every event goes to ChatReloadObserver's handling unchanged.
 */
package com.zalsabex.ui.view.chat;

final class VoiceDownloadObserver extends ChatReloadObserver
{
    VoiceDownloadObserver(BTChatView view)
    {
        super(view);
    }
}
