/*
 * Redraws the chat view on every frame of a falling-flake animation.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

final class FlakeFallListener implements ValueAnimator.AnimatorUpdateListener
{
    final BTChatView view;

    FlakeFallListener(BTChatView view, float fromY)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.invalidate();
    }
}
