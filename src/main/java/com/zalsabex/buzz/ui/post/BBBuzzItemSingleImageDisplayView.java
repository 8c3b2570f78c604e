/*
 * Network image view for a post's first media item. show() tags any NetworkImageView with its
 * media, loads the file id through the shared loader and sets a click handler that posts the tag
 * on the action bus. The most recently constructed instance is kept statically so that release()
 * can clear its image.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.event.action.ActionEventBus;
import com.btalk.manager.NetworkImageManager;

import java.util.Collection;

public class BBBuzzItemSingleImageDisplayView extends NetworkImageView
{
    private static final View.OnClickListener CLICK = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The tag set in show() is the media object, so the click event carries that media.
            ActionEventBus.getInstance().post("buzz_image_click", view.getTag());
        }
    };

    /** The one shown: one post's detail is open at a time. */
    private static BBBuzzItemSingleImageDisplayView shown;

    public BBBuzzItemSingleImageDisplayView(Context context)
    {
        super(context);
        shown = this;
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> media)
    {
        // Only the first item is shown; an empty collection throws NoSuchElementException.
        show(this, media.iterator().next());
    }

    static void show(NetworkImageView view, BBDailyMediaInfo media)
    {
        view.setTag(media);
        view.setOnClickListener(CLICK);
        view.setImageUrl(media.getFileId(), NetworkImageManager.getInstance().getImageLoader());
    }

    public static void release()
    {
        if (shown != null)
            shown.setImageUrl(null, null);
        shown = null;
    }
}
