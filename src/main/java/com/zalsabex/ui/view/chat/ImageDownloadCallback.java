/*
 * Puts a downloaded bitmap, delivered as event data, into the target image view; the data must be
 * a Bitmap or null.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.btalk.event.ChatEventObserver;

final class ImageDownloadCallback implements ChatEventObserver
{
    final ImageView imageView;

    ImageDownloadCallback(BTChatView view, String key, ImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public void onEvent(Object data)
    {
        imageView.setImageBitmap((Bitmap) data);
    }
}
