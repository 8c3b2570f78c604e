/*
 * Stand-in for com.a.a.d, the animator set of an obfuscated animation library that can't be had
 * under that name: a thin adapter handing on to android.animation.AnimatorSet (the animators
 * added with a(am) play together).
 */
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

public final class d
{
    private final AnimatorSet set = new AnimatorSet();
    private final List<Animator> animators = new ArrayList<Animator>();

    public d a(am animation)
    {
        animators.add(animation.animator);
        return this;
    }

    public void a(long startDelay)
    {
        set.setStartDelay(startDelay);
    }

    public void a()
    {
        set.playTogether(animators);
        set.start();
    }
}
