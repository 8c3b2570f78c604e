/*
 * Binds a group chat session to a refreshable list. attach builds a ChatBinder that serves as both
 * adapter and item click listener, reload refreshes it, and loadMore asks for older history while
 * the session reports more.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.widget.ListView;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.ui.view.chat.ChatBinder;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.btalk.session.ChatSession;
import com.btalk.ui.control.BBRefreshableChatListView;

public final class GroupChatViewHost implements ChatViewHost
{
    private final ChatSession session;
    private ListView listView;
    private ChatBinder binder;

    public GroupChatViewHost(ChatSession session)
    {
        this.session = session;
    }

    @Override
    public void attach(BBRefreshableChatListView list)
    {
        listView = list.getRefreshableView();
        binder = new ChatBinder(list.getContext(), session);
        listView.setAdapter(binder);
        listView.setOnItemClickListener(binder);
        // reload scrolls to the newest row only if the binder was empty before its refresh, as on
        // the first fill after attach.
        reload();
    }

    @Override
    public void reload()
    {
        // Before attach or after destroy there is no binder, so reload does nothing.
        if (binder == null)
            return;
        boolean first = binder.isEmpty();
        binder.refresh();
        if (first)
            scrollToBottom();
    }

    @Override
    public void scrollToBottom()
    {
        // Selects the last row before the footers: a count of 20 with 1 footer selects index 18.
        listView.setSelection(listView.getCount() - 1 - listView.getFooterViewsCount());
    }

    @Override
    public void loadMore()
    {
        if (session.hasMore)
            BBClubChatProxyManager.getInstance().loadHistory(session);
    }

    @Override
    public void destroy()
    {
        // Once the binder is dropped, later reloads do nothing; the list keeps its adapter.
        binder = null;
    }
}
