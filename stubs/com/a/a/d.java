/*
 * Stand-in for com.a.a.d of an obfuscated animation library that can't be had: an AnimatorSet
 * (what a(am) adds plays together).
 */
package com.a.a;

import android.animation.AnimatorSet;

public final class d
{
    private final AnimatorSet set = new AnimatorSet();

    public d a(am animation)
    {
        set.play(animation.animator);
        return this;
    }

    public void a(long startDelay)
    {
        set.setStartDelay(startDelay);
    }

    public void a()
    {
        set.start();
    }
}
