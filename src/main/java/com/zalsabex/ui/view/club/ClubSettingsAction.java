/*
 * Action-bar item with the menu icon that BTClubChatView adds for the user's own session; tapping
 * it opens the club profile for that session.
 */
package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.btalk.ui.control.ActionBarItem;

final class ClubSettingsAction extends ActionBarItem
{
    final BTClubChatView chatView;
    
    ClubSettingsAction(BTClubChatView chatView)
    {
        super();
        this.chatView = chatView;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View view)
    {
        // the club settings activity
        Intent i = new Intent();
        i.setClass(this.chatView.getActivity(), BTClubSettingActivity.class);
        i.putExtras(new Bundle());
        // The profile screen is opened from the chat view's context, with the session id narrowed
        // to int.
        BTClubProfileActivity.showProfile(this.chatView.getContext(), (int)this.chatView.sessionId);
    }

}
