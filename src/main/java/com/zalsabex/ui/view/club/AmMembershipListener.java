/*
 * Shows the floating button and the check-in menu when the current user is a member of this chat's
 * club, and hides both otherwise.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.data.BTClubInfo;

class AmMembershipListener implements com.btalk.event.bus.BusEventListener
{
    final BTClubChatView chatView;

    AmMembershipListener(BTClubChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final void onEvent(Object clubId)
    {
        // Nothing happens until the floating button exists; once it does, checkInMenu must exist
        // as well.
        if (this.chatView.floatingButton != null)
        {
            // sessionId is narrowed to an int to build the club info.
            int visibility = new BTClubInfo((int) this.chatView.sessionId).isMemberMe() ? View.VISIBLE : View.GONE;
            this.chatView.floatingButton.setVisibility(visibility);
            this.chatView.checkInMenu.setVisibility(visibility);
        }
    }
}
