/*
 * Hands out the Volley ImageLoader owned by NetworkImageManager rather than holding one itself.
 */
package com.btalk.manager;

import com.android.volley.toolbox.ImageLoader;

public final class AvatarManager
{
    private static final AvatarManager instance = new AvatarManager();

    public static AvatarManager getInstance()
    {
        return instance;
    }

    public ImageLoader getImageLoader()
    {
        return NetworkImageManager.getInstance().getImageLoader();
    }
}
