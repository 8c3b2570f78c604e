package com.zalsabex.ui.view.chat;

import android.widget.EditText;

import com.btalk.bean.BBVoteInfo;
import com.btalk.ui.control.ConfirmDialogCallback;

import java.util.Arrays;

/**
 * Puts the vote written in the form to the chat: its first line the question, an option a line.
 */
final class VoteComposeCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final EditText form;

    VoteComposeCallback(BTChatView view, EditText form)
    {
        this.view = view;
        this.form = form;
    }

    @Override
    public void onEvent(Object data)
    {
        final String[] lines = form.getText().toString().trim().split("\\s*\n\\s*");
        view.onVoteSelected(new BBVoteInfo(lines[0], Arrays.asList(lines).subList(1, lines.length)));
    }
}
