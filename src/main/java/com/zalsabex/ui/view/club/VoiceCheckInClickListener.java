/*
 * Marks the next send as a check-in, then triggers the voice note control as if the user had
 * clicked it.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.Red.R;

final class VoiceCheckInClickListener implements View.OnClickListener
{
    final VoiceCheckInMenuItem menuItem;

    VoiceCheckInClickListener(VoiceCheckInMenuItem menuItem)
    {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v)
    {
        BTClubChatView.applySendMode(this.menuItem.chatView, 1);
        // The chat view must contain a view with this id, or findViewById returns null before the
        // click.
        this.menuItem.chatView.findViewById(R.id.buddy_chat_voice_note).performClick();
    }
}
