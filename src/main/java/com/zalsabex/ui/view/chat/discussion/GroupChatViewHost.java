package com.zalsabex.ui.view.chat.discussion;

import android.widget.ListView;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.ui.view.chat.ChatBinder;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.session.ChatSession;
import com.btalk.ui.control.BBRefreshableChatListView;

/**
 * Lists a group chat's messages. After older messages are loaded, the list keeps showing the
 * message that was at its top; the first load shows the newest.
 */
public final class GroupChatViewHost implements ChatViewHost
{
    private final ChatSession session;
    private ListView listView;
    private ChatBinder binder;
    private BBChatMsgInfo shownFirst;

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
        reload();
    }

    @Override
    public void reload()
    {
        if (binder == null)
            return;
        BBChatMsgInfo oldFirst = shownFirst;
        binder.refresh();
        shownFirst = session.messages.isEmpty() ? null : session.messages.get(0);
        int index = session.messages.indexOf(oldFirst);
        if (oldFirst == null)
            scrollToBottom();
        else if (index > 0)
            listView.setSelection(index + listView.getHeaderViewsCount());
    }

    @Override
    public void scrollToBottom()
    {
        if (listView != null)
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
        if (listView != null)
            listView.setAdapter(null);
        binder = null;
    }
}
