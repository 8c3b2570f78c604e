/*
 * Marks the chat view as active only when the event's session id equals the view's own session id.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;

final class ActiveSessionObserver implements ChatEventObserver
{
    final BTChatView view;

    ActiveSessionObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.isActive = (Long) data == view.sessionId;
    }
}
