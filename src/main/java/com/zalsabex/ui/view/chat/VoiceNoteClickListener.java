/*
 * A click opens the voice note menu on the chat view; this listener does nothing else.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class VoiceNoteClickListener implements View.OnClickListener
{
    final BTChatView view;

    VoiceNoteClickListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.showVoiceNoteMenu();
    }
}
