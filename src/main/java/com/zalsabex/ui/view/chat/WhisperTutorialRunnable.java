/*
 * When run, shows the chat view's tutorial, so that display can be posted or delayed as a
 * Runnable.
 */
package com.zalsabex.ui.view.chat;

final class WhisperTutorialRunnable implements Runnable
{
    final BTChatView view;

    WhisperTutorialRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.showTutorial();
    }
}
