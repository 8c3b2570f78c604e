/*
 * Shows flakes on the chat view when the event arrives and passes its Integer data straight to
 * showFlakes.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;

final class FlakeObserver implements ChatEventObserver
{
    final BTChatView view;

    FlakeObserver(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.showFlakes((Integer) data);
    }
}
