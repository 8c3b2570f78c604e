/* Stand-in for com.a.a.s of an obfuscated animation library that can't be had: an ObjectAnimator. */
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
