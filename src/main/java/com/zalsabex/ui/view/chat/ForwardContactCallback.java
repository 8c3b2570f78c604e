/*
 * On confirm, sends the held contact content as a message through the chat view; the event data is
 * not read.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.content.ChatContactContent;

final class ForwardContactCallback extends ForwardMessageCallback
{
    ForwardContactCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        view.handleMessage((ChatContactContent) item);
    }
}
