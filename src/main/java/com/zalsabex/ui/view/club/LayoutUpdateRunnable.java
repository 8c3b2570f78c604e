package com.zalsabex.ui.view.club;

final class LayoutUpdateRunnable implements Runnable
{
    final BTClubChatView chatView;

    LayoutUpdateRunnable(BTClubChatView cView)
    {
        this.chatView = cView;
    }

    @Override
    public final void run()
    {
        BTClubChatView.addCheckInControls(this.chatView);
    }
}
