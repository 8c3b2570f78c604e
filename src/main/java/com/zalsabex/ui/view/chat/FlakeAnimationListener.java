/*
 * When a flake animation ends, removes its target from the chat view's flakes and redraws the
 * view.
 */
package com.zalsabex.ui.view.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

final class FlakeAnimationListener extends AnimatorListenerAdapter
{
    final BTChatView view;

    FlakeAnimationListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The animation must be an ObjectAnimator whose target is the flake, or the cast fails.
        view.flakes.remove(((ObjectAnimator) animation).getTarget());
        view.invalidate();
    }
}
