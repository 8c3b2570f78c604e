/*
 * Hides the chat view's date display once the delayed task's doRun fires.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.util.DelayedRunnable;

final class DateHideRunnable extends DelayedRunnable
{
    final BTChatView view;

    DateHideRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    protected void doRun()
    {
        view.setDateVisible(false);
    }
}
