/*
 * Immutable wrapper around the text of a text chat message.
 */
package com.btalk.data.content;

public final class ChatTextContent
{
    private final String text;

    public ChatTextContent(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
