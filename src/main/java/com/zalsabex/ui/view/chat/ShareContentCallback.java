/*
 * On confirmation, sends the input box's text with the shared web content's URL appended as one
 * chat message.
 */
package com.zalsabex.ui.view.chat;

import android.widget.EditText;

import com.btalk.data.content.WebShareContent;

final class ShareContentCallback extends ForwardMessageCallback
{
    final EditText messageText;

    ShareContentCallback(BTChatView view, Object item, EditText messageText)
    {
        super(view, item);
        this.messageText = messageText;
    }

    @Override
    public void onEvent(Object data)
    {
        // Both parts are trimmed, so input "  hi " and URL u give "hi u". An empty input gives
        // just the URL, because the outer trim drops the leading space. The item must be a
        // WebShareContent.
        view.sendText((messageText.getText().toString().trim() + " " + ((WebShareContent) item).getUrl()).trim());
    }
}
