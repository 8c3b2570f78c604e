package com.btalk.bean;

import com.btalk.util.BBTimeUtil;

/**
 * What the app knows of a person. Version 0: not loaded yet; info older than a day is stale.
 */
public class BBUserInfo
{
    private final int userId;
    private String name;
    private int gender = 2;
    private int birthday;
    private int avatar;
    private int version;
    private int updateTime;

    public BBUserInfo(int userId)
    {
        this.userId = userId;
    }

    public void update(String name, int gender, int birthday, int avatar)
    {
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.avatar = avatar;
        version++;
        updateTime = BBTimeUtil.getCurrentTime();
    }

    public Integer getUserId()
    {
        return userId;
    }

    public String getDisplayName()
    {
        return name;
    }

    public int getGender()
    {
        return gender;
    }

    public int getBirthday()
    {
        return birthday;
    }

    public int getAvatar()
    {
        return avatar;
    }

    public int getVersion()
    {
        return version;
    }

    public boolean isValidVersion()
    {
        return version > 0 && BBTimeUtil.getCurrentTime() - updateTime < 86400;
    }
}
