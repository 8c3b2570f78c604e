/*
 * Button labelled with a check-in string formatted with the session title. A click toggles every
 * check-in menu that is a direct sibling under the same parent.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.btalk.session.ChatSession;

public class BTClubFloatingButton extends Button implements View.OnClickListener
{
    public BTClubFloatingButton(Context context)
    {
        super(context);
        setOnClickListener(this);
    }

    public void setData(ChatSession session)
    {
        setText(getContext().getString(R.string.bt_club_checkin_at, session.title));
    }

    @Override
    public void onClick(View v)
    {
        // Assumes the button is attached to a ViewGroup parent; menus nested deeper are not found.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            if (parent.getChildAt(i) instanceof BTClubCheckInMenu)
                ((BTClubCheckInMenu) parent.getChildAt(i)).toggle();
        }
    }
}
