/*
 * Inherits the membership visibility check unchanged, under a type of its own.
 */
package com.zalsabex.ui.view.club;

final class LoseMembershipListener extends AmMembershipListener
{
    LoseMembershipListener(BTClubChatView chatView)
    {
        super(chatView);
    }
}
