/*
 * Opens or closes the chat's media menu each time the media button is tapped.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class MediaClickListener implements View.OnClickListener
{
    final BTChatView view;

    MediaClickListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.toggleMediaMenu();
    }
}
