/*
 * Process-wide holder of the signed-in user's id.
 */
package com.btalk.core;

/**
 * The signed-in user; 0 while nobody is signed in.
 */
public final class AccountSession
{
    private static final AccountSession instance = new AccountSession();
    /**
     * Volatile, so an id set on one thread is seen at once by readers on other threads.
     */
    private volatile long userId;

    public static AccountSession getInstance()
    {
        return instance;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }
}
