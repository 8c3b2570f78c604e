package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.btalk.manager.BBImageCacheManager;

/**
 * A person's avatar, large: the small copy first, the full image once downloaded.
 */
public class BBLargeAvatarControl extends ImageView implements Runnable
{
    private int avatarId;

    public BBLargeAvatarControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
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

    /** Shows the best copy the cache holds of the current avatar. */
    @Override
    public void run()
    {
        setImageBitmap(avatarId == 0 ? null : BBImageCacheManager.getInstance().getBitmap(avatarId));
    }
}
