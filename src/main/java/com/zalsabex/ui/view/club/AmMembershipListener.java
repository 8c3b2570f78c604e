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
        if (this.chatView.floatingButton != null && new BTClubInfo((int) this.chatView.sessionId).isMemberMe())
        {
            this.chatView.floatingButton.setVisibility(View.VISIBLE);
            this.chatView.checkInMenu.setVisibility(View.VISIBLE);
        }
    }
}
