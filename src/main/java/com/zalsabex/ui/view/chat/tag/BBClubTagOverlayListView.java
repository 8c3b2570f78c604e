/*
 * A member picker for @-tagging in a club chat. show fills it with the club members' names, except
 * the current user's, and adds it to the given frame when it is not yet attached. Tapping a name
 * appends the name and a space to the input and removes the overlay from its parent.
 */
package com.zalsabex.ui.view.chat.tag;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.btalk.core.AccountSession;
import com.btalk.session.ChatSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBClubTagOverlayListView extends ListView implements AdapterView.OnItemClickListener
{
    private final long clubId;
    private EditText input;

    public BBClubTagOverlayListView(Context context, long clubId)
    {
        super(context);
        this.clubId = clubId;
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(this);
    }

    public void show(FrameLayout parent, EditText input, int width, int height, int topMargin, int bottomMargin)
    {
        this.input = input;
        // The names are rebuilt on each show, so membership changes appear the next time the
        // overlay opens.
        List<String> names = new ArrayList<String>();
        for (Map.Entry<Long, String> member : ChatSessionManager.getInstance().getSession(clubId).members.entrySet())
        {
            if (member.getKey() != AccountSession.getInstance().getUserId())
                names.add(member.getValue());
        }
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        // The overlay is added only when it has no parent, so a second show while visible just
        // swaps the adapter; the size and margins apply only to that first add.
        if (getParent() == null)
        {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
            params.topMargin = topMargin;
            params.bottomMargin = bottomMargin;
            parent.addView(this, params);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Input "hi @" and a picked name N give "hi @N ". The overlay is then removed from its
        // parent, which must be a FrameLayout, as show makes it.
        input.append(getItemAtPosition(position) + " ");
        ((FrameLayout) getParent()).removeView(this);
    }
}
