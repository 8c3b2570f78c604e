package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.btalk.bean.BBDailyLifeItemInfo;

import java.util.Collection;

/**
 * Lists a post's comments ("name: text") in the container it is attached to.
 */
public final class CommentListController
{
    private final CommentListOptions options;
    private LinearLayout list;

    public CommentListController(CommentListOptions options)
    {
        this.options = options;
    }

    public void attach(View container)
    {
        list = (LinearLayout) container;
    }

    public void setComments(Collection<BBDailyLifeItemInfo.Comment> comments)
    {
        list.removeAllViews();
        for (BBDailyLifeItemInfo.Comment comment : comments)
        {
            TextView row = new TextView(list.getContext());
            row.setText(comment.name + ": " + comment.text);
            list.addView(row, options.newestFirst ? 0 : -1);
        }
    }

    public void destroy()
    {
        list.removeAllViews();
        list = null;
    }
}
