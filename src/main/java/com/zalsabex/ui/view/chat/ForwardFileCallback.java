/*
 * Forwards a file with ForwardMessageCallback's behavior unchanged.
 */
package com.zalsabex.ui.view.chat;

final class ForwardFileCallback extends ForwardMessageCallback
{
    ForwardFileCallback(BTChatView view, Object item)
    {
        super(view, item);
    }
}
