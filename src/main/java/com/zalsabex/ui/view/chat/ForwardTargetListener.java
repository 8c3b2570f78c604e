/*
 * Handles the choice of a forward target. It stores the text as the pending forward item. If the
 * target is the current session, it schedules the forward check on this chat; otherwise it opens
 * the club chat for the chosen id.
 */
package com.zalsabex.ui.view.chat;

import android.content.Intent;

import com.zalsabex.ui.view.club.BTClubChatActivity;
import com.btalk.data.content.ChatTextContent;
import com.btalk.event.ChatEventObserver;
import com.btalk.manager.ForwardManager;

final class ForwardTargetListener implements ChatEventObserver
{
    final BTChatView view;
    final String text;

    ForwardTargetListener(BTChatView view, String text)
    {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onEvent(Object data)
    {
        final long chatId = (Long) data;
        // Set before either branch, so whichever chat runs the forward check finds the item in
        // ForwardManager.
        ForwardManager.getInstance().setForward(0, new ChatTextContent(text));
        if (chatId == view.sessionId)
            view.scheduleForwardCheck();
        else
            view.getContext().startActivity(new Intent(view.getContext(), BTClubChatActivity.class).putExtra(BTClubChatActivity.EXTRA_CLUB_ID, chatId));
    }
}
