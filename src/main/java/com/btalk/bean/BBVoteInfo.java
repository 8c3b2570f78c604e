package com.btalk.bean;

/**
 * A vote as its text: the question, then an option a line.
 */
public final class BBVoteInfo
{
    private final String text;

    public BBVoteInfo(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
