/*
 * Wraps a BBVoteInfo so a vote can be carried as chat message content.
 */
package com.btalk.data.content;

import com.btalk.bean.BBVoteInfo;

public final class VoteForwardContent
{
    private final BBVoteInfo voteInfo;

    public VoteForwardContent(BBVoteInfo voteInfo)
    {
        this.voteInfo = voteInfo;
    }

    public BBVoteInfo getVoteInfo()
    {
        return voteInfo;
    }
}
