package com.btalk.manager;

/**
 * What waits to be forwarded into the chat that opens next: an item with its type (0 text,
 * 1 image, 2 voice, 3 contact, 4 vote, 5 location, 6 sticker, 7 gif, 9 link, 10 video, 12 file),
 * and a shared item to preview (type 1: an image).
 */
public final class ForwardManager
{
    private static final ForwardManager instance = new ForwardManager();
    private int forwardType;
    private Object forwardItem;
    private int previewType;
    private Object previewItem;

    public static ForwardManager getInstance()
    {
        return instance;
    }

    public void setForward(int type, Object item)
    {
        forwardType = type;
        forwardItem = item;
    }

    public void setPreview(int type, Object item)
    {
        previewType = type;
        previewItem = item;
    }

    public int getForwardType()
    {
        return forwardType;
    }

    public Object getForwardItem()
    {
        return forwardItem;
    }

    public int getPreviewType()
    {
        return previewType;
    }

    public Object getPreviewItem()
    {
        return previewItem;
    }
}
