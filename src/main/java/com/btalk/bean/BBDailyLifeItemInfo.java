package com.btalk.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A buzz post as the app holds it; BuzzDataModel fills it from the server's answers.
 */
public final class BBDailyLifeItemInfo
{
    public static final class LocationInfo
    {
        public String address;
    }

    public static final class Comment
    {
        public final String name;
        public final String text;

        public Comment(String name, String text)
        {
            this.name = name;
            this.text = text;
        }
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
    public final List<Comment> comments = new ArrayList<Comment>();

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

    /** 1 pictures, 2 a voice note, 3 a rich message, 4 a game picture, 5 shared content, 6 a game, 7 a card, 8 a forum thread. */
    public int getItemType()
    {
        return itemType;
    }

    /** 0 when the post reached the server. */
    public int getItemState()
    {
        return itemState;
    }

    /** 1 private, 2 a circle, 3 public. */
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

    public Collection<Integer> getMentionUserIds()
    {
        return mentionUserIds;
    }

    public Collection<BBDailyMediaInfo> getReadonlyMediaList()
    {
        return Collections.unmodifiableList(media);
    }

    public Collection<Comment> getReadonlyCommentList()
    {
        return Collections.unmodifiableList(comments);
    }
}
