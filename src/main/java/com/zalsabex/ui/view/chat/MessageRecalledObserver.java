/*
 * Reloads the chat for a packet's session, exactly as ChatReloadObserver does.
 */
package com.zalsabex.ui.view.chat;

final class MessageRecalledObserver extends ChatReloadObserver
{
    MessageRecalledObserver(BTChatView view)
    {
        super(view);
    }
}
