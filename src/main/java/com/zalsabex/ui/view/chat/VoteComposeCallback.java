/*
 * On confirmation, builds a vote from the form field's trimmed text and hands it to the chat
 * view's vote handler.
 */
package com.zalsabex.ui.view.chat;

import android.widget.EditText;

import com.btalk.bean.BBVoteInfo;
import com.btalk.ui.control.ConfirmDialogCallback;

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
        // Trimming turns "  Lunch? " into "Lunch?"; an all-blank form yields an empty vote text.
        view.onVoteSelected(new BBVoteInfo(form.getText().toString().trim()));
    }
}
