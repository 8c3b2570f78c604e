/*
 * Network image view that loads the image URL carried by a forum share info through the shared
 * image loader.
 */
package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.btalk.manager.NetworkImageManager;
import com.btalk.model.share.ForumShareInfo;

public class BTBarThreadExternalImageView extends NetworkImageView
{
    public BTBarThreadExternalImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setImageWithForumShareInfo(ForumShareInfo info)
    {
        // The URL is read directly, so a null info throws here.
        setImageUrl(info.getImageUrl(), NetworkImageManager.getInstance().getImageLoader());
    }
}
