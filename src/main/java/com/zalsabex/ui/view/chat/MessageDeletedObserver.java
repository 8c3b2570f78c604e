/*
 * Reloads the chat for a packet's session, exactly as ChatReloadObserver does.
 */
package com.zalsabex.ui.view.chat;

final class MessageDeletedObserver extends ChatReloadObserver
{
    MessageDeletedObserver(BTChatView view)
    {
        super(view);
    }
}
