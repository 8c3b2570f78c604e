/*
 * Pull-to-refresh list that exposes setOnRefreshListener as setListener and sends touch listeners
 * to the inner refreshable ListView rather than to the wrapping layout.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BBRefreshableChatListView extends PullToRefreshListView
{
    public BBRefreshableChatListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setListener(OnRefreshListener<ListView> listener)
    {
        setOnRefreshListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener)
    {
        getRefreshableView().setOnTouchListener(listener);
    }
}
