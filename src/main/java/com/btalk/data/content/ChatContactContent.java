/*
 * Immutable contact payload for a chat message: a user id, kept as a long, and a display name.
 */
package com.btalk.data.content;

public final class ChatContactContent
{
    private final long userId;
    private final String name;

    public ChatContactContent(long userId, String name)
    {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId()
    {
        return userId;
    }

    public String getName()
    {
        return name;
    }
}
