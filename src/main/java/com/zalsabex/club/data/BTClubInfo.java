/*
 * Answers whether the signed-in user appears in the member map of the chat session whose id is
 * this club's id.
 */
package com.zalsabex.club.data;

import com.btalk.core.AccountSession;
import com.btalk.session.ChatSessionManager;

public final class BTClubInfo
{
    private final int id;

    public BTClubInfo(int id)
    {
        this.id = id;
    }

    public boolean isMemberMe()
    {
        return ChatSessionManager.getInstance().getSession(id).members.containsKey(AccountSession.getInstance().getUserId());
    }
}
