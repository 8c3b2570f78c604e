package com.btalk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.btalk.loop.BBUILoop;
import com.btalk.stub.ServerStub;
import com.btalk.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Avatars: the small copy that comes with a person's info (cached), the full image fetched from
 * the server (downloaded), or none on the server (missing).
 */
public final class BBImageCacheManager
{
    private static BBImageCacheManager instance;
    private final Context context = ResourceHelper.getContext();
    private final Map<Integer, Bitmap> thumbnails = new HashMap<Integer, Bitmap>();
    private final Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
    private final Set<Integer> missing = new HashSet<Integer>();
    private final Map<Integer, List<Runnable>> loading = new HashMap<Integer, List<Runnable>>();

    /** One per running app. */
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

    /** The full image when downloaded, else the small copy, else null. */
    public Bitmap getBitmap(int avatarId)
    {
        Bitmap full = images.get(avatarId);
        return full != null ? full : thumbnails.get(avatarId);
    }

    private static Bitmap decode(byte[] data)
    {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void putThumbnail(int avatarId, byte[] data)
    {
        Bitmap bitmap = decode(data);
        if (bitmap == null)
            missing.add(avatarId);
        else
            thumbnails.put(avatarId, Bitmap.createScaledBitmap(bitmap, 64, 64, true));
    }

    /** Fetches the full avatar; done (may be null) runs on the UI loop once it is there or known missing. */
    public void download(final int avatarId, Runnable done)
    {
        if (isDownloaded(avatarId) || isMissing(avatarId))
        {
            if (done != null)
                BBUILoop.getInstance().post(done);
            return;
        }
        List<Runnable> waiting = loading.get(avatarId);
        if (waiting == null)
        {
            waiting = new ArrayList<Runnable>();
            loading.put(avatarId, waiting);
            BBUILoop.getInstance().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Bitmap bitmap = decode(ServerStub.getInstance().getAvatar(avatarId));
                    if (bitmap == null)
                        missing.add(avatarId);
                    else
                        images.put(avatarId, bitmap);
                    for (Runnable task : loading.remove(avatarId))
                        task.run();
                }
            }, ServerStub.getInstance().getLatency());
        }
        if (done != null)
            waiting.add(done);
    }
}
