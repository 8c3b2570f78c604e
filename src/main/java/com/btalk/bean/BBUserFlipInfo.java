/*
 * Immutable record of a reason code, a profile image count and a distance for one user, set once
 * in the constructor with no checks or unit conversion.
 */
package com.btalk.bean;

/** Reason 1: they already liked the signed-in user. */
public final class BBUserFlipInfo
{
    private final int reason;
    private final int profileImages;
    private final float distance;

    public BBUserFlipInfo(int reason, int profileImages, float distance)
    {
        this.reason = reason;
        this.profileImages = profileImages;
        this.distance = distance;
    }

    public int getReason()
    {
        return reason;
    }

    public int getProfileImages()
    {
        return profileImages;
    }

    public float getDistance()
    {
        return distance;
    }
}
