/*
 * Handles a doodle result exactly like a gallery pick, loading the returned image uri.
 */
package com.zalsabex.ui.view.chat;

final class DoodleResultCallback extends GalleryResultCallback
{
    DoodleResultCallback(BTChatView view)
    {
        super(view);
    }
}
