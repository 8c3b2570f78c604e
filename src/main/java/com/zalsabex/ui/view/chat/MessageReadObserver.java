/*
 * Updates a message's status exactly as MessageStatusObserver does.
 */
package com.zalsabex.ui.view.chat;

final class MessageReadObserver extends MessageStatusObserver
{
    MessageReadObserver(BTChatView view)
    {
        super(view);
    }
}
