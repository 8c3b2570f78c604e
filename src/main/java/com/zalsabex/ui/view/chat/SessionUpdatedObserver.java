/*
 * Adds nothing to MessageArrivedObserver; events reach that parent's handling unchanged, under a
 * separate type.
 */
package com.zalsabex.ui.view.chat;

final class SessionUpdatedObserver extends MessageArrivedObserver
{
    SessionUpdatedObserver(BTChatView view)
    {
        super(view);
    }
}
