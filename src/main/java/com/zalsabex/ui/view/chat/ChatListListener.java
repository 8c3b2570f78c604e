/*
 * Forwards the pull-to-refresh gesture on the chat list to the chat view's own onRefresh and
 * passes the refresh view through.
 */
package com.zalsabex.ui.view.chat;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ChatListListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final BTChatView view;

    ChatListListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        view.onRefresh(refreshView);
    }
}
