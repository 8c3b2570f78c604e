package com.btalk.util;

import android.view.View;
import android.widget.TextView;

public final class ViewHelper
{
    private ViewHelper()
    {
    }

    public static void setVisibility(View root, int id, int visibility)
    {
        View v = root.findViewById(id);
        if (v != null)
            v.setVisibility(visibility);
    }

    public static void setText(View root, int id, CharSequence text)
    {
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

    public static void setOnClickListener(View root, int id, View.OnClickListener listener)
    {
        View v = root.findViewById(id);
        if (v != null)
            v.setOnClickListener(listener);
    }
}
