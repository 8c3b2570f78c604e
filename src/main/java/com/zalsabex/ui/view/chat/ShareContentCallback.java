package com.zalsabex.ui.view.chat;

import android.widget.EditText;

import com.btalk.data.content.WebShareContent;
import com.btalk.ui.control.ConfirmDialogCallback;

final class ShareContentCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;
    final EditText messageText;

    ShareContentCallback(BTChatView view, Object item, EditText messageText)
    {
        this.view = view;
        this.item = item;
        this.messageText = messageText;
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendText((messageText.getText().toString().trim() + " " + ((WebShareContent) item).getUrl()).trim());
    }
}
