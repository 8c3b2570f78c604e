/*
 * Switches the chat view back to its standard menu when the keyboard button is tapped.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class KeyboardClickListener implements View.OnClickListener
{
    final BTChatView view;

    KeyboardClickListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.showStandardMenu();
    }
}
