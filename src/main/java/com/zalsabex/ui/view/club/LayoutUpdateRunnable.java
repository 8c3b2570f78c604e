/*
 * When run, adds the check-in controls to the club chat view, so that step can be posted to run
 * later.
 */
package com.zalsabex.ui.view.club;

final class LayoutUpdateRunnable implements Runnable
{
    final BTClubChatView chatView;

    LayoutUpdateRunnable(BTClubChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final void run()
    {
        BTClubChatView.addCheckInControls(this.chatView);
    }
}
