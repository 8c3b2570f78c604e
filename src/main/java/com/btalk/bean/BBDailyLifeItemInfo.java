/*
 * Mutable record of one daily-life post: its author, text, timing, flags, a location, and lists of
 * mentioned users, media and comments. Scalar fields are public and set directly, while the final
 * lists are filled in place by whoever builds the item. The mention getter hands out the live
 * list, but media and comments go out through read-only views that still follow later changes.
 */
package com.btalk.bean;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class BBDailyLifeItemInfo
{
    public static final class LocationInfo
    {
        public String address;
    }

    public final String itemId;
    public BBUserInfo userInfo;
    public int userId;
    public String memo;
    public int timeStamp;
    public int itemType;
    public int itemState;
    public int shareMode;
    public int voiceLength;
    public boolean fromClub;
    public boolean fromPublicAccount;
    public final LocationInfo locationInfo = new LocationInfo();
    public final List<Integer> mentionUserIds = new ArrayList<Integer>();
    public final List<BBDailyMediaInfo> media = new ArrayList<BBDailyMediaInfo>();
    /** Each: "name: text". */
    public final List<String> comments = new ArrayList<String>();

    /**
     * itemId is the only value fixed at construction; userInfo and userId are set separately, and
     * nothing here keeps them in agreement.
     */
    public BBDailyLifeItemInfo(String itemId)
    {
        this.itemId = itemId;
    }

    public String getItemId()
    {
        return itemId;
    }

    public BBUserInfo getUserInfo()
    {
        return userInfo;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getMemo()
    {
        return memo;
    }

    public int getTimeStamp()
    {
        return timeStamp;
    }

    public int getItemType()
    {
        return itemType;
    }

    public int getItemState()
    {
        return itemState;
    }

    public int getShareMode()
    {
        return shareMode;
    }

    public int getVoiceLength()
    {
        return voiceLength;
    }

    public boolean isFromClub()
    {
        return fromClub;
    }

    public boolean isFromPublicAccount()
    {
        return fromPublicAccount;
    }

    public LocationInfo getLocationInfo()
    {
        return locationInfo;
    }

    /**
     * Returns the backing list itself, so a caller can change the item's mentions through it.
     */
    public Collection<Integer> getMentionUserIds()
    {
        return mentionUserIds;
    }

    /**
     * Returns a view, not a copy. AbstractList leaves add, set and remove unsupported, while size
     * and get read the live media list, so media added after this call still show up.
     */
    public Collection<BBDailyMediaInfo> getReadonlyMediaList()
    {
        return new AbstractList<BBDailyMediaInfo>()
        {
            @Override
            public BBDailyMediaInfo get(int index)
            {
                // An index at or past the end throws IllegalStateException; a negative index
                // reaches ArrayList.get, which throws its own exception.
                if (index >= media.size())
                    throw new IllegalStateException();
                return media.get(index);
            }

            @Override
            public int size()
            {
                return media.size();
            }
        };
    }

    public Collection<String> getReadonlyCommentList()
    {
        // Writes through the wrapper throw UnsupportedOperationException, yet comments added to
        // the backing list later still appear in it.
        return Collections.unmodifiableList(comments);
    }
}
