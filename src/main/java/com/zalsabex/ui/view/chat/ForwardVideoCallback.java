/*
 * Forwards a video with ForwardMessageCallback's behavior unchanged.
 */
package com.zalsabex.ui.view.chat;

final class ForwardVideoCallback extends ForwardMessageCallback
{
    ForwardVideoCallback(BTChatView view, Object item)
    {
        super(view, item);
    }
}
