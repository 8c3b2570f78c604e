/*
 * Holds the single display choice of whether comment rows are inserted newest first.
 */
package com.zalsabex.ui.view.buzz.comment;

public final class CommentListOptions
{
    final boolean newestFirst;

    public CommentListOptions(boolean newestFirst)
    {
        this.newestFirst = newestFirst;
    }
}
