/*
 * Forwards a GIF exactly as ForwardImageCallback forwards an image.
 */
package com.zalsabex.ui.view.chat;

final class ForwardGifCallback extends ForwardImageCallback
{
    ForwardGifCallback(BTChatView view, Object item)
    {
        super(view, item);
    }
}
