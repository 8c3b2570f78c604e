/*
 * Serves Volley image loading entirely in memory: it is the loader's bitmap cache, an LruCache
 * holding at most 20 entries, and also the queue's network, fetching bytes through WebStub; the
 * queue uses NoCache, so nothing is kept on disk.
 */
package com.btalk.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;
import com.btalk.stub.WebStub;

public final class NetworkImageManager extends LruCache<String, Bitmap> implements ImageLoader.ImageCache, Network
{
    private static final NetworkImageManager instance = new NetworkImageManager();
    private final ImageLoader imageLoader;

    private NetworkImageManager()
    {
        super(20);
        RequestQueue queue = new RequestQueue(new NoCache(), this);
        // Starting the queue launches Volley's dispatcher threads, so requests from the loader are
        // served from here on.
        queue.start();
        imageLoader = new ImageLoader(queue, this);
    }

    public static NetworkImageManager getInstance()
    {
        return instance;
    }

    public ImageLoader getImageLoader()
    {
        return imageLoader;
    }

    @Override
    public Bitmap getBitmap(String url)
    {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap)
    {
        put(url, bitmap);
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError
    {
        byte[] body = WebStub.getInstance().get(request.getUrl());
        // A null body becomes a NoConnectionError, which Volley delivers to the request's error
        // listener.
        if (body == null)
            throw new NoConnectionError();
        return new NetworkResponse(body);
    }
}
