package com.zalsabex.ui.view.chat;

/**
 * The list was scrolled to its newest messages.
 */
final class ScrollEndRunnable implements Runnable
{
    final BTChatView view;

    ScrollEndRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.onEnterChat();
    }
}
