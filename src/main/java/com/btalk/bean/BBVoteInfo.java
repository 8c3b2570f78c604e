package com.btalk.bean;

import java.util.List;

public final class BBVoteInfo
{
    private final String question;
    private final List<String> options;

    public BBVoteInfo(String question, List<String> options)
    {
        this.question = question;
        this.options = options;
    }

    public String getQuestion()
    {
        return question;
    }

    public List<String> getOptions()
    {
        return options;
    }
}
