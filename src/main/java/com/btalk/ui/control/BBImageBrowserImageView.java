/*
 * Plain ImageView subclass created from code that adds nothing to the platform view.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.widget.ImageView;

public final class BBImageBrowserImageView extends ImageView
{
    public BBImageBrowserImageView(Context context)
    {
        super(context);
    }
}
