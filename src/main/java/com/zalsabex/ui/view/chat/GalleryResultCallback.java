/*
 * Loads an image picked in a gallery-style screen into the chat view; DoodleResultCallback reuses
 * it.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.btalk.ui.base.ActivityResultCallback;

class GalleryResultCallback implements ActivityResultCallback
{
    final BTChatView view;

    GalleryResultCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        // Cancelled results, a missing intent and an intent without a data uri are all ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
            view.loadImage(data.getData());
    }
}
