/*
 * Treats the session as expired exactly when AccountSession reports user id 0, checked on each
 * call.
 */
package com.btalk.session;

import com.btalk.core.AccountSession;

public final class AppSessionManager
{
    private static final AppSessionManager instance = new AppSessionManager();

    public static AppSessionManager getInstance()
    {
        return instance;
    }

    public boolean isSessionExpired()
    {
        return AccountSession.getInstance().getUserId() == 0;
    }
}
