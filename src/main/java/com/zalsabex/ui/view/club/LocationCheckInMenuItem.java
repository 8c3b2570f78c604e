/*
 * Describes the location entry of the club check-in menu: its icon, its label, and a click
 * listener built around this item so that the listener can reach the chat view.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class LocationCheckInMenuItem implements BTClubCheckInMenu.BTClubCheckInMenuItem
{
    final BTClubChatView chatView;
    
    LocationCheckInMenuItem(BTClubChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final int getIconId()
    {
        return R.drawable.icon_checkin_location;
    }

    @Override
    public final int getLabelId()
    {
        return R.string.bt_club_checkin_location;
    }

    @Override
    public final View.OnClickListener getOnClickListener()
    {
        // A new listener is created on each call, with a reference back to this item.
        return new LocationCheckInClickListener(this);
    }
    
}
