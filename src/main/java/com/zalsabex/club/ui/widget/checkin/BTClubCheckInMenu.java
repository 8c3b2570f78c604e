/*
 * Frame holding a white vertical panel of icon-and-label rows, hidden at first. setData or toggle
 * shows or hides the panel. Tapping any row hides it and then runs that item's own listener.
 */
package com.zalsabex.club.ui.widget.checkin;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BTClubCheckInMenu extends FrameLayout
{
    public interface BTClubCheckInMenuItem
    {
        int getIconId();

        int getLabelId();

        View.OnClickListener getOnClickListener();
    }

    private final LinearLayout panel;

    public BTClubCheckInMenu(Activity activity, int style)
    {
        super(activity);
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(int clubId, boolean open)
    {
        panel.setVisibility(open ? VISIBLE : GONE);
    }

    public void toggle()
    {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, toggles to VISIBLE.
        panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void addMenuItem(BTClubCheckInMenuItem item)
    {
        // The item's listener is read once, when the row is added, so later changes in the item
        // are not seen.
        final View.OnClickListener listener = item.getOnClickListener();
        TextView row = new TextView(getContext());
        row.setText(item.getLabelId());
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);
        row.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hiding comes before the item's listener, so that listener sees the panel already
                // closed.
                panel.setVisibility(GONE);
                listener.onClick(v);
            }
        });
        panel.addView(row);
    }
}
