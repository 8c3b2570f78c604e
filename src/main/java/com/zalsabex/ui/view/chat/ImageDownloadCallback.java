package com.zalsabex.ui.view.chat;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.btalk.event.ChatEventObserver;

final class ImageDownloadCallback implements ChatEventObserver
{
    final BTChatView view;
    final String key;
    final ImageView imageView;

    ImageDownloadCallback(BTChatView view, String key, ImageView imageView)
    {
        this.view = view;
        this.key = key;
        this.imageView = imageView;
    }

    @Override
    public void onEvent(Object data)
    {
        imageView.setImageBitmap((Bitmap) data);
    }
}
