/*
 * Stand-in for the sign-in service, which can't be had: it only sets the signed-in user.
 */
package com.btalk.stub;

import com.btalk.core.AccountSession;

public final class SignIn
{
    public static void signIn(long userId)
    {
        AccountSession.getInstance().setUserId(userId);
    }

    public static void signOut()
    {
        AccountSession.getInstance().setUserId(0);
    }
}
