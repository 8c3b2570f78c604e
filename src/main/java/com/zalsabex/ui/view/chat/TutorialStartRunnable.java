/*
 * Starts the frame animation set as the background of the tutorial's image view. The tutorial view
 * must already exist, and that background must be an AnimationDrawable.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.drawable.AnimationDrawable;

import com.zalsabex.Red.R;

final class TutorialStartRunnable implements Runnable
{
    final BTChatView view;

    TutorialStartRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        ((AnimationDrawable) view.tutorialView.findViewById(R.id.imageView).getBackground()).start();
    }
}
