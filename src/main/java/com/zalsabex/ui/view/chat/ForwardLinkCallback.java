/*
 * On confirm, forwards a shared web link by sending only its url as plain text.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.data.content.WebShareContent;

final class ForwardLinkCallback extends ForwardMessageCallback
{
    ForwardLinkCallback(BTChatView view, Object item)
    {
        super(view, item);
    }

    @Override
    public void onEvent(Object data)
    {
        view.sendText(((WebShareContent) item).getUrl());
    }
}
