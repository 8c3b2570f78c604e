/*
 * Reloads the chat for a packet's session, exactly as ChatReloadObserver does.
 */
package com.zalsabex.ui.view.chat;

final class LocationObserver extends ChatReloadObserver
{
    LocationObserver(BTChatView view)
    {
        super(view);
    }
}
