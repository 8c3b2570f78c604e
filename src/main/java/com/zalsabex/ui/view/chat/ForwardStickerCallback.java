/*
 * Forwards a sticker with ForwardMessageCallback's behavior unchanged.
 */
package com.zalsabex.ui.view.chat;

final class ForwardStickerCallback extends ForwardMessageCallback
{
    ForwardStickerCallback(BTChatView view, Object item)
    {
        super(view, item);
    }
}
