/*
 * Keeps decoded bitmaps in one static map keyed by name, with every method locking the class;
 * entries are never evicted, only replaced by a later put.
 */
package com.btalk.manager;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class ImageCacheManager
{
    private static final ImageCacheManager instance = new ImageCacheManager();
    private static final Map<String, Bitmap> images = new HashMap<String, Bitmap>();

    public static ImageCacheManager getInstance()
    {
        return instance;
    }

    public static synchronized boolean contains(String key)
    {
        return images.containsKey(key);
    }

    public static synchronized Bitmap get(String key)
    {
        return images.get(key);
    }

    public static synchronized Bitmap loadThumbnail(String name)
    {
        // Loads from storage only on the first request for a name; later calls return the stored
        // bitmap.
        if (!contains(name))
            put(name, AppDataManager.getInstance().loadBitmap(name));
        return get(name);
    }

    public static synchronized void put(String key, Bitmap bitmap)
    {
        images.put(key, bitmap);
    }
}
