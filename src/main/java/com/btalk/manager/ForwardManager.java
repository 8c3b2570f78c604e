/*
 * Holds one pending forward and one pending preview, each a type code with its item, shared
 * app-wide through the singleton.
 */
package com.btalk.manager;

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

    /**
     * Replaces any earlier forward; until the first set the getters give type 0 and a null item.
     */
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
