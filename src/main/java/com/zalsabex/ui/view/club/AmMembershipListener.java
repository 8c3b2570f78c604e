package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.data.BTClubInfo;

final class AmMembershipListener implements com.btalk.event.bus.BusEventListener
{
    final BTClubChatView chatView;

    AmMembershipListener(BTClubChatView cView)
    {
        this.chatView = cView;
    }

    @Override
    public final void onEvent(Object clubId)
    {
        // The event names the club whose members changed; the controls follow whether I am one.
        if (this.chatView.floatingButton != null && ((Number) clubId).longValue() == this.chatView.sessionId
                && new BTClubInfo((int) this.chatView.sessionId).isMemberMe())
        {
            this.chatView.floatingButton.setVisibility(View.VISIBLE);
            this.chatView.checkInMenu.setVisibility(View.VISIBLE);
        }
    }
}
