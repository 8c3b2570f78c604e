/*
 * A click on the control this listener is attached to removes the tutorial overlay from the chat
 * view.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class TutorialClickListener implements View.OnClickListener
{
    final BTChatView view;

    TutorialClickListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.removeTutorial();
    }
}
