/*
 * Fills a LinearLayout with one text row per comment. attach must be called before setComments or
 * destroy, since both use the container. destroy empties the container and drops the reference.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;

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

    public void setComments(Collection<String> comments)
    {
        list.removeAllViews();
        for (String comment : comments)
        {
            TextView row = new TextView(list.getContext());
            row.setText(comment);
            // Index 0 inserts at the top, which reverses the collection order, and -1 appends,
            // which keeps it; for example, [a, b, c] shows as c, b, a when newestFirst is set.
            list.addView(row, options.newestFirst ? 0 : -1);
        }
    }

    public void destroy()
    {
        list.removeAllViews();
        list = null;
    }
}
