/*
 * Holds one drawable with its scaled size, position and opacity so an animation can move and fade
 * it. The size is fixed at construction, while x, y and alpha are plain fields that are never
 * range-checked.
 */
package com.btalk.anim;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public final class FloatingFlake
{
    private final BitmapDrawable drawable;
    private final Rect bounds;
    private float x;
    private float y;
    /**
     * Starts fully opaque, 255 being the top of Android's 0–255 alpha range.
     */
    private int alpha = 255;

    public FloatingFlake(BitmapDrawable drawable, float scale)
    {
        this.drawable = drawable;
        // The size is the drawable's intrinsic size times scale, rounded and anchored at 0,0: a
        // 40x30 image at scale 1.5 gives a 60x45 rect.
        this.bounds = new Rect(0, 0, Math.round(drawable.getIntrinsicWidth() * scale), Math.round(drawable.getIntrinsicHeight() * scale));
    }

    public BitmapDrawable getDrawable()
    {
        return drawable;
    }

    public Rect getBounds()
    {
        return bounds;
    }

    public float getX()
    {
        return x;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public float getY()
    {
        return y;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public int getAlpha()
    {
        return alpha;
    }

    public void setAlpha(int alpha)
    {
        this.alpha = alpha;
    }
}
