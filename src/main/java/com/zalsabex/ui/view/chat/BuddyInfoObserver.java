package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;

/**
 * A contact's info changed: the names are shown anew.
 */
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
