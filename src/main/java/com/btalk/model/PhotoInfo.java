/*
 * Holds a photo's file id and its thumbnail's file id, each set through its own setter.
 */
package com.btalk.model;

public final class PhotoInfo
{
    private String fileId;
    private String thumbFileId;

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public void setThumbFileId(String thumbFileId)
    {
        this.thumbFileId = thumbFileId;
    }
}
