/*
 * Closes an overlaid image by removing its view from the frame layout that holds it.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.FrameLayout;

final class ImageCloseListener implements View.OnClickListener
{
    final FrameLayout parent;
    final View imageView;

    ImageCloseListener(BTChatView view, FrameLayout parent, View imageView)
    {
        this.parent = parent;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v)
    {
        parent.removeView(imageView);
    }
}
