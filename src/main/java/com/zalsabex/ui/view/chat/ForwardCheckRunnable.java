/*
 * If a forward item is pending, asks the chat view to confirm it and then clears the pending
 * forward.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.manager.ForwardManager;

final class ForwardCheckRunnable implements Runnable
{
    final BTChatView view;

    ForwardCheckRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (ForwardManager.getInstance().getForwardItem() != null)
        {
            view.showForwardConfirm();
            // Cleared right after the prompt, so a later check does not offer the same item again.
            ForwardManager.getInstance().setForward(0, null);
        }
    }
}
