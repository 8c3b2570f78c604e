package com.btalk.ui.control;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image shown whole.
 */
public final class BBImageBrowserImageView extends ImageView
{
    public BBImageBrowserImageView(Context context)
    {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
