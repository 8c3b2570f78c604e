/*
 * Immutable description of one chat image: the paths of the full image and its thumbnail, an
 * orientation string, a file size, the whisper flag, the message id and a timestamp, all set once.
 */
package com.btalk.data;

public final class ChatImageItem
{
    private final String fullPath;
    private final String thumbnailPath;
    private final String orientation;
    private final int fileSize;
    private final boolean whisper;
    private final long messageId;
    private final int timestamp;

    public ChatImageItem(String fullPath, String thumbnailPath, String orientation, int fileSize, boolean whisper, long messageId, int timestamp)
    {
        this.fullPath = fullPath;
        this.thumbnailPath = thumbnailPath;
        this.orientation = orientation;
        this.fileSize = fileSize;
        this.whisper = whisper;
        this.messageId = messageId;
        this.timestamp = timestamp;
    }

    public String getFullPath()
    {
        return fullPath;
    }

    public String getThumbnailPath()
    {
        return thumbnailPath;
    }

    public String getOrientation()
    {
        return orientation;
    }

    public int getFileSize()
    {
        return fileSize;
    }

    public boolean isWhisper()
    {
        return whisper;
    }

    /**
     * Returns the same whisper flag as isWhisper; no separate encryption value is stored.
     */
    public boolean isEncrypted()
    {
        return whisper;
    }

    public long getMessageId()
    {
        return messageId;
    }

    public int getTimestamp()
    {
        return timestamp;
    }
}
