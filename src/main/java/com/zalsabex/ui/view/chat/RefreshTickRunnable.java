/*
 * Reloads the chat host when run; nothing happens while no host is attached.
 */
package com.zalsabex.ui.view.chat;

final class RefreshTickRunnable implements Runnable
{
    final BTChatView view;

    RefreshTickRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (view.viewHost != null)
            view.viewHost.reload();
    }
}
