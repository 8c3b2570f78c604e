/*
 * Removes the chat view's tutorial when run; as a Runnable, the removal can be scheduled rather
 * than called directly.
 */
package com.zalsabex.ui.view.chat;

final class TutorialDismissRunnable implements Runnable
{
    final BTChatView view;

    TutorialDismissRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.removeTutorial();
    }
}
