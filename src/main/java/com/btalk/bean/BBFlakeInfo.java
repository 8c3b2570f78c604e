/*
 * Immutable triple of an id, an image name and an end time, set once; nothing here compares the
 * end time with the clock.
 */
package com.btalk.bean;

public final class BBFlakeInfo
{
    private final int id;
    private final String image;
    private final long endTime;

    public BBFlakeInfo(int id, String image, long endTime)
    {
        this.id = id;
        this.image = image;
        this.endTime = endTime;
    }

    public int getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public long getEndTime()
    {
        return endTime;
    }
}
