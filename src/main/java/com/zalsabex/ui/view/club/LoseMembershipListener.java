package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.data.BTClubInfo;

final class LoseMembershipListener implements com.btalk.event.bus.BusEventListener
{
    final BTClubChatView chatView;

    LoseMembershipListener(BTClubChatView cView)
    {
        this.chatView = cView;
    }

    @Override
    public final void onEvent(Object clubId)
    {
        if (this.chatView.floatingButton != null && !new BTClubInfo((int) this.chatView.sessionId).isMemberMe())
        {
            this.chatView.floatingButton.setVisibility(View.GONE);
            this.chatView.checkInMenu.setVisibility(View.GONE);
        }
    }
}
