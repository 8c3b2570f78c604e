/*
 * Builds a plain vertical list in code: the club session's title, then one text row per member
 * name. The session is found from the club id in the launching intent.
 */
package com.zalsabex.club.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.btalk.session.ChatSession;
import com.btalk.session.ChatSessionManager;

public class BTClubProfileActivity extends Activity
{
    /**
     * Intent key shared by showProfile and onCreate.
     */
    static final String EXTRA_CLUB_ID = "club_id";

    public static void showProfile(Context context, int clubId)
    {
        context.startActivity(new Intent(context, BTClubProfileActivity.class).putExtra(EXTRA_CLUB_ID, clubId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra reads as club id 0.
        ChatSession club = ChatSessionManager.getInstance().getSession(getIntent().getIntExtra(EXTRA_CLUB_ID, 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(club.title);
        root.addView(name);
        // Rows follow the member map's iteration order, one per entry.
        for (String member : club.members.values())
        {
            TextView row = new TextView(this);
            row.setText(member);
            root.addView(row);
        }
        setContentView(root);
    }
}
