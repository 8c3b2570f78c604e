/*
 * Scrolls the chat host to the bottom when the screen has shrunk (positive delta, for example the
 * keyboard's height); nothing happens while no host is attached.
 */
package com.zalsabex.ui.view.chat;

final class ChatHeightChangeListener implements HeightChangeListener
{
    final BTChatView view;

    ChatHeightChangeListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onHeightChanged(int delta)
    {
        if (delta > 0 && view.viewHost != null)
            view.viewHost.scrollToBottom();
    }
}
