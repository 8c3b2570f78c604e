/*
 * On confirm, sends the held location content as a message through the chat view.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatLocationContent;

final class ForwardLocationCallback extends ForwardMessageCallback
{
    ForwardLocationCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatLocationContent) item);
    }
}
