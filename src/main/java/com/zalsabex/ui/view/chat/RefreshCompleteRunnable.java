/*
 * Ends the pull-to-refresh indicator on the given list view when run, so the spinner stops.
 */
package com.zalsabex.ui.view.chat;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshCompleteRunnable implements Runnable
{
    final PullToRefreshBase<ListView> refreshView;

    RefreshCompleteRunnable(BTChatView view, PullToRefreshBase<ListView> refreshView)
    {
        this.refreshView = refreshView;
    }

    @Override
    public void run()
    {
        refreshView.onRefreshComplete();
    }
}
