/*
 * ImageView that can switch its content to the image_loading drawable resource.
 */
package com.btalk.image;

import android.content.Context;
import android.widget.ImageView;

import com.zalsabex.Red.R;

public class BBImageLoadingView extends ImageView
{
    public BBImageLoadingView(Context context)
    {
        super(context);
    }

    public void showLoading()
    {
        setImageResource(R.drawable.image_loading);
    }
}
