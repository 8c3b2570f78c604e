/*
 * Immutable location payload for a chat message, a latitude and a longitude as doubles; the
 * constructor does no range checks.
 */
package com.btalk.data.content;

public final class ChatLocationContent
{
    private final double latitude;
    private final double longitude;

    public ChatLocationContent(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }
}
