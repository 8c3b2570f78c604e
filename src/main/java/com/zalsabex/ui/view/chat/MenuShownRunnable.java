/*
 * Hides the input keyboard through the chat view when run.
 */
package com.zalsabex.ui.view.chat;

final class MenuShownRunnable implements Runnable
{
    final BTChatView view;

    MenuShownRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.dismissInputKeyboard();
    }
}
