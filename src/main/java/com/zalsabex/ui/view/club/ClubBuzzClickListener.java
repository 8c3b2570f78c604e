/*
 * Handles a club buzz click from the chat view: members open the buzz post whose id arrives in the
 * event data, and non-members get an error popup instead.
 */
package com.zalsabex.ui.view.club;

import com.zalsabex.Red.R;
import com.zalsabex.buzz.event.bus.BuzzEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;

final class ClubBuzzClickListener implements com.zalsabex.buzz.event.bus.BuzzEventListener
{
    final BTClubChatView chatView;
    
    ClubBuzzClickListener(BTClubChatView chatView)
    {
        this.chatView = chatView;
    }
    
    @Override
    public final void onEvent(BuzzEvent event)
    {
        // Membership is checked on every event, using a fresh BTClubInfo built from the session id
        // narrowed to int.
        BTClubInfo clubInfo = new BTClubInfo((int)this.chatView.sessionId);
        if (clubInfo.isMemberMe())
        {
            // The event data must be a String buzz id here, otherwise the cast throws.
            String buzzid = (String) event.data;
            BTClubBuzzDetailActivity.showPost(this.chatView.getContext(), buzzid);
        }
        else
        {
            BTClubChatView.showErrorPopup(this.chatView, this.chatView.getActivity(),
                    R.string.label_stranger_to_view_buzz);
        }
    }
}
