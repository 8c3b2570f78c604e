/*
 * Stand-in for com.a.a.s, the object animator of an obfuscated animation library that can't be
 * had under that name: a thin adapter handing on to android.animation.ObjectAnimator.
 */
package com.a.a;

import android.animation.ObjectAnimator;

public final class s
{
    public static am a(Object target, String property, float... values)
    {
        return new am(ObjectAnimator.ofFloat(target, property, values));
    }

    public static am a(Object target, String property, int... values)
    {
        return new am(ObjectAnimator.ofInt(target, property, values));
    }
}
