/*
 * Exposes the signed-in user's id as an int and compares ids with it.
 */
package com.btalk.manager;

import com.btalk.core.AccountSession;

public final class AccountManager
{
    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance()
    {
        return instance;
    }

    public int getMyUserId()
    {
        // Casts AccountSession's long to int, keeping only the low 32 bits; while nobody is signed
        // in this is 0.
        return (int) AccountSession.getInstance().getUserId();
    }

    public boolean isMyself(int userId)
    {
        return userId == getMyUserId();
    }
}
