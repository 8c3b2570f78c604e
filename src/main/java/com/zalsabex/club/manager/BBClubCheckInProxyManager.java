/*
 * Singleton set as the club server stub's listener when first reached. checkIn retypes a text
 * message as a check-in before passing it to the stub. Membership pushes are applied to the club's
 * session on the UI loop and then rebroadcast on the general EventBus, keyed by the event name
 * with the club id as data.
 */
package com.zalsabex.club.manager;

import com.btalk.bean.BBChatMsgInfo;
import com.btalk.event.bus.EventBus;
import com.btalk.loop.BBUILoop;
import com.btalk.session.ChatSession;
import com.btalk.session.ChatSessionManager;
import com.btalk.stub.ClubServerStub;

/**
 * Sends check-ins to a club: a check-in is listed in the club's chat, a text one as a check-in
 * (a club buzz post), media as themselves.
 */
public final class BBClubCheckInProxyManager implements ClubServerStub.Listener
{
    private static final BBClubCheckInProxyManager instance = new BBClubCheckInProxyManager();

    private BBClubCheckInProxyManager()
    {
        ClubServerStub.getInstance().setListener(this);
    }

    public static BBClubCheckInProxyManager getInstance()
    {
        return instance;
    }

    public void checkIn(BBChatMsgInfo msg)
    {
        // The message is changed in place, so the caller's object keeps TYPE_CHECKIN afterwards;
        // other types pass unchanged.
        if (msg.type == BBChatMsgInfo.TYPE_TEXT)
            msg.type = BBChatMsgInfo.TYPE_CHECKIN;
        ClubServerStub.getInstance().checkIn(msg);
    }

    @Override
    public void onClubPush(final String event, final long clubId, final long userId)
    {
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                ChatSession session = ChatSessionManager.getInstance().getSession(clubId);
                // Only the two membership events touch the member map; any other event is only
                // rebroadcast.
                if (event.equals("CLUB_AM_MEMBERSHIP"))
                    session.members.put(userId, BBClubChatProxyManager.userName(userId));
                else if (event.equals("CLUB_LOSE_MEMBERSHIP"))
                    session.members.remove(userId);
                EventBus.getInstance().post(event, clubId);
            }
        });
    }
}
