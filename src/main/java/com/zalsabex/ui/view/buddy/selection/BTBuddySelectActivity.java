package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.btalk.bean.BBUserInfo;
import com.btalk.event.ChatEventObserver;
import com.btalk.manager.BBBuddyRequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the people one may pick; the one picked is the result.
 */
public final class BTBuddySelectActivity extends Activity implements ChatEventObserver, AdapterView.OnItemClickListener
{
    public static final int REQUEST_CODE = 1301;
    public static final String EXTRA_ID = "buddy_id";
    public static final String EXTRA_NAME = "buddy_name";
    private final List<BBUserInfo> buddies = new ArrayList<BBUserInfo>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener(this);
        setContentView(list);
        BBBuddyRequestManager.getInstance().requestBuddies(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Object data)
    {
        buddies.addAll((List<BBUserInfo>) data);
        List<String> names = new ArrayList<String>();
        for (BBUserInfo buddy : buddies)
            names.add(buddy.getDisplayName());
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        BBUserInfo buddy = buddies.get(position);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, (long) buddy.getUserId()).putExtra(EXTRA_NAME, buddy.getDisplayName()));
        finish();
    }
}
