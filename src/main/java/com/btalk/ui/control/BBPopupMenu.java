/*
 * Popup window holding a vertical list of text items, each tagged with a caller object. Items are
 * added first; build() then installs the list as the popup's content and makes the popup
 * focusable. A click dismisses the popup and then passes the clicked item's tag to the listener.
 */
package com.btalk.ui.control;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.btalk.event.ChatEventObserver;

public class BBPopupMenu extends PopupWindow implements View.OnClickListener
{
    private final LinearLayout items;
    private ChatEventObserver listener;

    public BBPopupMenu(Activity activity)
    {
        super(activity);
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(0xffffffff);
    }

    public void addItem(int textId, int iconId, Object tag)
    {
        TextView item = new TextView(items.getContext());
        item.setText(textId);
        item.setTag(tag);
        item.setOnClickListener(this);
        items.addView(item);
    }

    public void setOnItemClickListener(ChatEventObserver listener)
    {
        this.listener = listener;
    }

    public void build()
    {
        setContentView(items);
        setFocusable(true);
    }

    @Override
    public void onClick(View item)
    {
        // The popup is closed before the listener's work starts; a listener must be set before any
        // item is clicked, or this call fails.
        dismiss();
        listener.onEvent(item.getTag());
    }
}
