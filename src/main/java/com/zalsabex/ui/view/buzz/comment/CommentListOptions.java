package com.zalsabex.ui.view.buzz.comment;

public final class CommentListOptions
{
    /** true: the newest comment first; false: in the order written. */
    final boolean newestFirst;

    public CommentListOptions(boolean newestFirst)
    {
        this.newestFirst = newestFirst;
    }
}
