/*
 * Shows a dialog listing each session's title and passes the picked session's id to the listener
 * given to pickTarget.
 */
package com.zalsabex.ui.view.chat.share;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalsabex.ui.view.chat.BTChatView;
import com.btalk.event.ChatEventObserver;
import com.btalk.session.ChatSession;
import com.btalk.session.ChatSessionManager;

import java.util.List;

public final class SendToChatSelector implements DialogInterface.OnClickListener
{
    private final BTChatView view;
    private List<ChatSession> sessions;
    private ChatEventObserver listener;

    public SendToChatSelector(BTChatView view, SelectMode mode)
    {
        this.view = view;
    }

    public void pickTarget(ChatEventObserver listener)
    {
        this.listener = listener;
        // The list is read again on each pickTarget and kept, so a tapped index maps back to the
        // same session that produced its title.
        sessions = ChatSessionManager.getInstance().getSessions();
        String[] titles = new String[sessions.size()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = sessions.get(i).title;
        new AlertDialog.Builder(view.getContext()).setItems(titles, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is the row index in titles, so tapping the third title passes the id of
        // sessions.get(2).
        listener.onEvent(sessions.get(which).getId());
    }
}
