/*
 * Decodes background images from file paths on first use and keeps them by path, locking on the
 * instance.
 */
package com.btalk.manager.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.btalk.manager.AppDataManager;

import java.util.HashMap;
import java.util.Map;

public final class BackgroundImageCache
{
    private static final BackgroundImageCache instance = new BackgroundImageCache();
    private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static BackgroundImageCache getInstance()
    {
        return instance;
    }

    public synchronized Bitmap getBitmap(String path)
    {
        Bitmap bitmap = bitmaps.get(path);
        if (bitmap == null && AppDataManager.fileExists(path))
        {
            bitmap = BitmapFactory.decodeFile(path);
            // Missing files and failed decodes return null and are not stored, so a later call
            // tries again.
            if (bitmap != null)
                bitmaps.put(path, bitmap);
        }
        return bitmap;
    }
}
