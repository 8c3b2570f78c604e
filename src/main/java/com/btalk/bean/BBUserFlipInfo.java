package com.btalk.bean;

/**
 * A person as Flip found them: reason 1 when they already liked the signed-in user.
 */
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

    /** In metres from the signed-in user. */
    public float getDistance()
    {
        return distance;
    }
}
