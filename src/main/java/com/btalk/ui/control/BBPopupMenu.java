package com.btalk.ui.control;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.btalk.event.ChatEventObserver;

/**
 * A drop-down list of items; a click passes the item's tag to the listener.
 */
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

    /** An iconId of -999 means no icon. */
    public void addItem(int textId, int iconId, Object tag)
    {
        TextView item = new TextView(items.getContext());
        item.setText(textId);
        item.setTag(tag);
        item.setPadding(32, 24, 32, 24);
        if (iconId != -999)
            item.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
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
        dismiss();
        listener.onEvent(item.getTag());
    }
}
