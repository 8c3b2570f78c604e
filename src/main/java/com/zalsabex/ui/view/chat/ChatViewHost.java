package com.zalsabex.ui.view.chat;

import com.btalk.ui.control.BBRefreshableChatListView;

/**
 * Shows a chat's messages in the chat list.
 */
public interface ChatViewHost
{
    void attach(BBRefreshableChatListView list);

    void reload();

    void scrollToBottom();

    void loadMore();

    void destroy();
}
