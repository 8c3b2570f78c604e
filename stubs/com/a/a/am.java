/* Stand-in for com.a.a.am of an obfuscated animation library that can't be had: a ValueAnimator. */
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
