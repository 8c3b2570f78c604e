/*
 * Tells the chat view to run its enter-chat step when executed.
 */
package com.zalsabex.ui.view.chat;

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
