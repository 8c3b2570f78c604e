/*
 * Three-column grid that adds one 96dp square network image per media item, each set up by the
 * single-image view's show(). Release clears every child's URL.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.widget.GridLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.core.DisplayMetricsHelper;

import java.util.Collection;

public class BBBuzzItemMultiImageDisplayView extends GridLayout
{
    public BBBuzzItemMultiImageDisplayView(Context context)
    {
        super(context);
        setColumnCount(3);
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> media)
    {
        int size = DisplayMetricsHelper.dpToPx(96);
        // Views are appended, not replaced, so a second call adds to the images already shown.
        for (BBDailyMediaInfo info : media)
        {
            NetworkImageView image = new NetworkImageView(getContext());
            BBBuzzItemSingleImageDisplayView.show(image, info);
            addView(image, size, size);
        }
    }

    public void release()
    {
        // Every child is cast to NetworkImageView, so only views added by setPhotoInfo may sit in
        // this grid.
        for (int i = 0; i < getChildCount(); i++)
            ((NetworkImageView) getChildAt(i)).setImageUrl(null, null);
    }
}
