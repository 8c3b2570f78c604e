/*
 * Forwards a voice clip with ForwardMessageCallback's behavior unchanged.
 */
package com.zalsabex.ui.view.chat;

final class ForwardVoiceCallback extends ForwardMessageCallback
{
    ForwardVoiceCallback(BTChatView view, Object item)
    {
        super(view, item);
    }
}
