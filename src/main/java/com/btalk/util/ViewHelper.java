/*
 * Helpers that look up a child view by id under a root and set its visibility, text or click
 * listener. When the id is not found they skip silently instead of throwing. One more helper
 * clears an image view.
 */
package com.btalk.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public final class ViewHelper
{
    public static void setVisibility(View root, int id, int visibility)
    {
        View v = root.findViewById(id);
        if (v != null)
            v.setVisibility(visibility);
    }

    public static void setText(View root, int id, CharSequence text)
    {
        // The cast assumes that a found view is a TextView; an id that is not found yields null
        // and nothing happens.
        TextView v = (TextView) root.findViewById(id);
        if (v != null)
            v.setText(text);
    }

    public static void setText(View root, int id, int resId)
    {
        TextView v = (TextView) root.findViewById(id);
        if (v != null)
            v.setText(resId);
    }

    /** Clears the image; a NetworkImageView also drops its URL and shows its default. */
    public static void resetImage(ImageView view)
    {
        if (view instanceof NetworkImageView)
            ((NetworkImageView) view).setImageUrl(null, null);
        else
            view.setImageDrawable(null);
    }

    public static void setOnClickListener(View root, int id, View.OnClickListener listener)
    {
        View v = root.findViewById(id);
        if (v != null)
            v.setOnClickListener(listener);
    }
}
