/*
 * Lets the user pick one buddy and returns it to the caller. onCreate requests the buddy list.
 * onEvent keeps that list and shows the display names in the same order, so a row position maps
 * straight back to a buddy. A click returns that buddy's id and name as the result and closes the
 * screen.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.btalk.bean.BBUserInfo;
import com.btalk.event.ChatEventObserver;
import com.btalk.manager.BBBuddyRequestManager;

import java.util.ArrayList;
import java.util.List;

public final class BTBuddySelectActivity extends ListActivity implements ChatEventObserver
{
    public static final int REQUEST_CODE = 1301;
    public static final String EXTRA_ID = "buddy_id";
    public static final String EXTRA_NAME = "buddy_name";
    /**
     * Stays null until the reply arrives; before that no adapter is set, so there are no rows to
     * click.
     */
    private List<BBUserInfo> buddies;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BBBuddyRequestManager.getInstance().requestBuddies(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Object data)
    {
        buddies = (List<BBUserInfo>) data;
        List<String> names = new ArrayList<String>();
        for (BBUserInfo buddy : buddies)
            names.add(buddy.getDisplayName());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
        BBUserInfo buddy = buddies.get(position);
        // The id is widened to long, so a caller must read EXTRA_ID as a long extra.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, (long) buddy.getUserId()).putExtra(EXTRA_NAME, buddy.getDisplayName()));
        finish();
    }
}
