/*
 * Fetches a file from the chat server, then on the BBUILoop saves it, decodes it, caches the
 * bitmap in ImageCacheManager, hands it to an optional callback and posts an image download event.
 */
package com.btalk.manager.download;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.btalk.event.ChatEventObserver;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.AppDataManager;
import com.btalk.manager.ImageCacheManager;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.net.ServerPacket;
import com.btalk.stub.ChatServerStub;

public final class RemoteImageLoader
{
    private static final RemoteImageLoader instance = new RemoteImageLoader();

    public static RemoteImageLoader getInstance()
    {
        return instance;
    }

    public static void loadInto(String key, final ImageView view)
    {
        instance.load(key, new ChatEventObserver()
        {
            @Override
            public void onEvent(Object data)
            {
                view.setImageBitmap((Bitmap) data);
            }
        });
    }

    /** callback may be null. */
    public void load(final String key, final ChatEventObserver callback)
    {
        // The fetch runs on the calling thread; only saving and decoding are posted.
        final byte[] data = ChatServerStub.getInstance().getFile(key);
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!AppDataManager.getInstance().saveFile(key, data))
                    return;
                Bitmap bitmap = AppDataManager.getInstance().loadBitmap(key);
                ImageCacheManager.put(key, bitmap);
                if (callback != null)
                    callback.onEvent(bitmap);
                // The packet carries the key as its message id, with session id and value 0;
                // caching first lets listeners read the bitmap from ImageCacheManager.
                AppNotificationCenter.getInstance().imageDownloadEvent().post(new ServerPacket(0, key, 0));
            }
        });
    }
}
