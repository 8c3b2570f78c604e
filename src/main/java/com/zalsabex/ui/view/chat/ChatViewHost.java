/*
 * Lets the chat view drive its attached refreshable list: loading data, scrolling it and tearing
 * it down.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.ui.control.BBRefreshableChatListView;

public interface ChatViewHost
{
    void attach(BBRefreshableChatListView list);

    void reload();

    void scrollToBottom();

    void loadMore();

    void destroy();
}
