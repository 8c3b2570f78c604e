/*
 * Reloads the chat with argument 0 whenever buddy info changes; the event data itself is not read.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;

final class BuddyInfoObserver implements ChatEventObserver
{
    final BTChatView view;

    BuddyInfoObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.reloadChat(0);
    }
}
