/*
 * Immutable payload for a shared web link: its address, title, description, preview image address
 * and an integer type code, all set in the constructor and not validated.
 */
package com.btalk.data.content;

public final class WebShareContent
{
    private final String url;
    private final String title;
    private final String description;
    private final String imageUrl;
    /**
     * A bare int with no constants defined here to name its values.
     */
    private final int type;

    public WebShareContent(String url, String title, String description, String imageUrl, int type)
    {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getUrl()
    {
        return url;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public int getType()
    {
        return type;
    }
}
