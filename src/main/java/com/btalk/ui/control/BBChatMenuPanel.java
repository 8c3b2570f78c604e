/*
 * LinearLayout of chat menu entries that share space equally, each created with width 0 and weight
 * 1. Each entry is a text label with its icon above and carries its Integer id as the view tag. A
 * click sends that id to the ChatEventObserver. isOpen treats only VISIBLE as open; INVISIBLE and
 * GONE both count as closed.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.btalk.event.ChatEventObserver;

public final class BBChatMenuPanel extends LinearLayout implements View.OnClickListener
{
    private ChatEventObserver callback;

    public BBChatMenuPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void addItem(String title, int iconId, Integer id)
    {
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        item.setTag(id);
        item.setOnClickListener(this);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setCallback(ChatEventObserver callback)
    {
        this.callback = callback;
    }

    public boolean isOpen()
    {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View item)
    {
        // The callback must be set before any entry is clicked; the event is the id passed to
        // addItem, which may be null.
        callback.onEvent(item.getTag());
    }
}
