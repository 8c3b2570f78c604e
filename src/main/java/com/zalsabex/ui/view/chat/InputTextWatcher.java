/*
 * Reacts after each edit of the chat input: it refreshes the send button if one was given, then
 * passes the full current text to the chat view.
 */
package com.zalsabex.ui.view.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

final class InputTextWatcher implements TextWatcher
{
    final BTChatView view;
    final ImageButton sendButton;

    InputTextWatcher(BTChatView view, ImageButton sendButton)
    {
        this.view = view;
        this.sendButton = sendButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // A null button skips only the button refresh; the text is still reported.
        if (sendButton != null)
            view.updateSendButton(sendButton);
        view.onInputChanged(s.toString());
    }
}
