/*
 * Profile of one user under a fixed id. Name, gender, birthday and avatar are replaced together by
 * update, which also bumps a version counter.
 */
package com.btalk.bean;

/** Version 0: not loaded yet. */
public class BBUserInfo
{
    private final int userId;
    private String name;
    private int gender;
    private int birthday;
    private int avatar;
    private int version;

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
        // Each update adds one, so a changed profile shows as a new version; the first update
        // takes it from 0 to 1 and makes isValidVersion true.
        version++;
    }

    /**
     * Boxes the stored int id into an Integer.
     */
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
        return version > 0;
    }
}
