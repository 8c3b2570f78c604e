package com.zalsabex.ui.view.chat;

import android.graphics.BitmapFactory;

import com.btalk.data.ChatImageItem;
import com.btalk.data.ImageMeta;
import com.btalk.event.ChatEventObserver;
import com.btalk.manager.AppDataManager;

final class GifImageCallback implements ChatEventObserver
{
    final BTChatView view;

    GifImageCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        final ChatImageItem gif = (ChatImageItem) data;
        final BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AppDataManager.getInstance().getImagePath(gif.getFullPath()), size);
        view.sendImageMessage(gif.getFullPath(), gif.getThumbnailPath(), gif.getOrientation(), gif.isWhisper() ? "" : null, gif.getFileSize(), new ImageMeta(size.outWidth, size.outHeight));
    }
}
