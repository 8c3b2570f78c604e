package com.zalsabex.ui.view.club;

final class LoseMembershipListener extends AmMembershipListener
{
    LoseMembershipListener(BTClubChatView cView)
    {
        super(cView);
    }
}
