/*
 * ImageView that shows the cached bitmap for an avatar id and serves as its own Runnable for the
 * image cache. setAvatarId draws whatever is cached immediately, then passes itself to the cache's
 * download call. clearAvatar resets the id to 0 and removes the image.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.btalk.manager.BBImageCacheManager;

public class BBLargeAvatarControl extends ImageView implements Runnable
{
    private int avatarId;

    public BBLargeAvatarControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAvatarId(int avatarId)
    {
        this.avatarId = avatarId;
        run();
        BBImageCacheManager.getInstance().download(avatarId, this);
    }

    public void clearAvatar()
    {
        avatarId = 0;
        setImageDrawable(null);
    }

    @Override
    public void run()
    {
        // avatarId is read at run time, so a run that happens after the id has changed draws the
        // newer id's bitmap.
        setImageBitmap(BBImageCacheManager.getInstance().getBitmap(avatarId));
    }
}
