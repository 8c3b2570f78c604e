/*
 * Reloads the chat for a packet's session, exactly as ChatReloadObserver does.
 */
package com.zalsabex.ui.view.chat;

final class ImageDownloadObserver extends ChatReloadObserver
{
    ImageDownloadObserver(BTChatView view)
    {
        super(view);
    }
}
