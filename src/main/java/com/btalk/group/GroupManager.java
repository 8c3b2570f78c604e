package com.btalk.group;

import com.btalk.session.ChatSessionManager;

/**
 * The chat sessions held are those of groups.
 */
public final class GroupManager
{
    private static final GroupManager instance = new GroupManager();

    public static GroupManager getInstance()
    {
        return instance;
    }

    public boolean isGroup(long chatId)
    {
        return ChatSessionManager.getInstance().hasSession(chatId);
    }
}
