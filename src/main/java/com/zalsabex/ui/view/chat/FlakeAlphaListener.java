/*
 * On each animation frame, cancels the flake's animation once that flake is no longer in the chat
 * view's flakes collection, so removed flakes stop animating.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

import com.btalk.anim.FloatingFlake;

final class FlakeAlphaListener implements ValueAnimator.AnimatorUpdateListener
{
    final BTChatView view;
    final FloatingFlake flake;

    FlakeAlphaListener(BTChatView view, FloatingFlake flake)
    {
        this.view = view;
        this.flake = flake;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        if (!view.flakes.contains(flake))
            animation.cancel();
    }
}
