/*
 * Forwards a click on the send control to the chat view, which sends the text currently in its
 * input.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class SendClickListener implements View.OnClickListener
{
    final BTChatView view;

    SendClickListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.sendTextFromInput();
    }
}
