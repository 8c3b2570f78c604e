/*
 * Stand-in for com.a.a.am, the value animator of an obfuscated animation library that can't be
 * had under that name: a thin adapter handing on to android.animation.ValueAnimator.
 */
package com.a.a;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class am
{
    final ValueAnimator animator;

    am(ValueAnimator animator)
    {
        this.animator = animator;
    }

    public void a(long duration)
    {
        animator.setDuration(duration);
    }

    public void a(int repeatCount)
    {
        animator.setRepeatCount(repeatCount);
    }

    public void b(int repeatMode)
    {
        animator.setRepeatMode(repeatMode);
    }

    public void a(ValueAnimator.AnimatorUpdateListener listener)
    {
        animator.addUpdateListener(listener);
    }

    public void a(Animator.AnimatorListener listener)
    {
        animator.addListener(listener);
    }
}
