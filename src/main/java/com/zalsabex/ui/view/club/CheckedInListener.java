/*
 * Reloads the chat list when a check-in event names this chat's club.
 */
package com.zalsabex.ui.view.club;

final class CheckedInListener implements com.btalk.event.bus.BusEventListener
{
    final BTClubChatView chatView;

    CheckedInListener(BTClubChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final void onEvent(Object clubId)
    {
        // The id may be any Number; it is compared as a long with sessionId.
        if (((Number) clubId).longValue() == this.chatView.sessionId)
        {
            this.chatView.reloadViewHost();
        }
    }
}
