/*
 * Holds avatar bitmaps by id in two maps: thumbnails that arrive with user info and full images
 * fetched on demand. A third set records ids whose data was absent or could not be decoded. Like
 * the buddy manager, it rebuilds itself, dropping all three, when ResourceHelper's context
 * changes. Downloads run on the main loop after the stub's latency.
 */
package com.btalk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.btalk.loop.BBUILoop;
import com.btalk.stub.ServerStub;
import com.btalk.util.ResourceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Cached: came with a person's info; downloaded: the full image; missing: none on the server. */
public final class BBImageCacheManager
{
    private static BBImageCacheManager instance;
    private final Context context = ResourceHelper.getContext();
    private final Map<Integer, Bitmap> thumbnails = new HashMap<Integer, Bitmap>();
    private final Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
    private final Set<Integer> missing = new HashSet<Integer>();

    public static synchronized BBImageCacheManager getInstance()
    {
        if (instance == null || instance.context != ResourceHelper.getContext())
            instance = new BBImageCacheManager();
        return instance;
    }

    public boolean isCached(int avatarId)
    {
        return thumbnails.containsKey(avatarId);
    }

    public boolean isDownloaded(int avatarId)
    {
        return images.containsKey(avatarId);
    }

    public boolean isMissing(int avatarId)
    {
        return missing.contains(avatarId);
    }

    /**
     * Prefers the full image, falls back to the thumbnail, and returns null when neither is held.
     */
    public Bitmap getBitmap(int avatarId)
    {
        Bitmap full = images.get(avatarId);
        return full != null ? full : thumbnails.get(avatarId);
    }

    /**
     * Null or undecodable bytes add the id to missing and leave the map untouched, so an earlier
     * good bitmap stays. Nothing removes an id from missing, even after a later success.
     */
    private void put(Map<Integer, Bitmap> into, int avatarId, byte[] data)
    {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null)
            missing.add(avatarId);
        else
            into.put(avatarId, bitmap);
    }

    public void putThumbnail(int avatarId, byte[] data)
    {
        put(thumbnails, avatarId, data);
    }

    public void download(final int avatarId, final Runnable done)
    {
        BBUILoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                put(images, avatarId, ServerStub.getInstance().getAvatar(avatarId));
                // done runs after the result is stored, whether or not decoding worked, so the
                // outcome is read from isDownloaded or isMissing.
                done.run();
            }
        }, ServerStub.getInstance().getLatency());
    }
}
