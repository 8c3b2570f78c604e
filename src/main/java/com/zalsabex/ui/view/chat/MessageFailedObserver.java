/*
 * Updates a message's status exactly as MessageStatusObserver does.
 */
package com.zalsabex.ui.view.chat;

final class MessageFailedObserver extends MessageStatusObserver
{
    MessageFailedObserver(BTChatView view)
    {
        super(view);
    }
}
