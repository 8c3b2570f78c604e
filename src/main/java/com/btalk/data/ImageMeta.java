package com.btalk.data;

public final class ImageMeta
{
    private final int width;
    private final int height;

    public ImageMeta(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
