package com.btalk.image;

import android.content.Context;
import android.widget.ImageView;

import com.zalsabex.Red.R;

/**
 * An image that shows a placeholder until its bitmap is set.
 */
public class BBImageLoadingView extends ImageView
{
    public BBImageLoadingView(Context context)
    {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void showLoading()
    {
        setImageResource(R.drawable.image_loading);
    }
}
