/*
 * On confirm, sends the held text content as a message through the chat view.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatTextContent;

final class ForwardTextCallback extends ForwardMessageCallback
{
    ForwardTextCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatTextContent) item);
    }
}
