/*
 * Hosts a club chat view for the club id in the intent extra; a missing extra gives id 0.
 */
package com.zalsabex.ui.view.club;

import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.BBBaseActivity;

public class BTClubChatActivity extends BBBaseActivity
{
    public static final String EXTRA_CLUB_ID = "club_id";

    @Override
    protected BBBaseActionView _createView()
    {
        return new BTClubChatView(this, getIntent().getLongExtra(EXTRA_CLUB_ID, 0));
    }
}
