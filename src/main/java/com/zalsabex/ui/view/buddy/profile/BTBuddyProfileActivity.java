/*
 * Profile screen for one user. showProfile starts it with the id in the user_id extra. onCreate
 * shows a bare text view and requests that user's info with this activity as the callback, and
 * onEvent fills the text from the reply.
 */
package com.zalsabex.ui.view.buddy.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.bean.BBUserInfo;
import com.btalk.event.ChatEventObserver;
import com.btalk.manager.BBBuddyRequestManager;
import com.btalk.util.BBDateUtil;

public class BTBuddyProfileActivity extends Activity implements ChatEventObserver
{
    private TextView details;

    public static void showProfile(Context context, int userId)
    {
        context.startActivity(new Intent(context, BTBuddyProfileActivity.class).putExtra("user_id", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        details = new TextView(this);
        setContentView(details);
        // A missing extra makes the requested id 0.
        BBBuddyRequestManager.getInstance().requestUserInfo(getIntent().getIntExtra("user_id", 0), this);
    }

    @Override
    public void onEvent(Object data)
    {
        BBUserInfo user = (BBUserInfo) data;
        // The gender value indexes bt_genders directly, so it must lie within that array. The age
        // is computed from the birthday, and the location text comes from the profile manager.
        details.setText(getString(R.string.bt_profile_details, user.getDisplayName(), BBDateUtil.calculateAge(user.getBirthday()),
                getResources().getStringArray(R.array.bt_genders)[user.getGender()],
                BBBuddyProfileManager.getInstance().getLocationText(user.getUserId())));
    }
}
