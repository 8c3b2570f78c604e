/*
 * Updates a message's status exactly as MessageStatusObserver does.
 */
package com.zalsabex.ui.view.chat;

final class MessageSentObserver extends MessageStatusObserver
{
    MessageSentObserver(BTChatView view)
    {
        super(view);
    }
}
