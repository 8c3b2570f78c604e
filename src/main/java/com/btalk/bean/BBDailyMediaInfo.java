/*
 * Immutable description of one media attachment of a daily-life post: the owning post, file and
 * thumbnail ids, a caption and a tag, all fixed at construction.
 */
package com.btalk.bean;

public final class BBDailyMediaInfo
{
    /**
     * Back-reference to the owning post. The constructor does not add this object to that post's
     * media list, so linking both ways takes a separate step.
     */
    private final BBDailyLifeItemInfo itemInfo;
    private final String fileId;
    private final String thumbFileId;
    private final String memo;
    private final String subMetaTag;

    public BBDailyMediaInfo(BBDailyLifeItemInfo itemInfo, String fileId, String thumbFileId, String memo, String subMetaTag)
    {
        this.itemInfo = itemInfo;
        this.fileId = fileId;
        this.thumbFileId = thumbFileId;
        this.memo = memo;
        this.subMetaTag = subMetaTag;
    }

    public BBDailyLifeItemInfo getItemInfo()
    {
        return itemInfo;
    }

    public String getFileId()
    {
        return fileId;
    }

    public String getThumbFileId()
    {
        return thumbFileId;
    }

    public String getMemo()
    {
        return memo;
    }

    public String getSubMetaTag()
    {
        return subMetaTag;
    }
}
