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

/**
 * A person's profile: name, age, gender and where they are; info not loaded is asked for.
 */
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
        details.setPadding(32, 32, 32, 32);
        setContentView(details);
        int userId = getIntent().getIntExtra("user_id", 0);
        BBUserInfo user = BBBuddyRequestManager.getInstance().getUserInfo(userId);
        if (user.isValidVersion())
            onEvent(user);
        else
            BBBuddyRequestManager.getInstance().requestUserInfo(userId, this);
    }

    @Override
    public void onEvent(Object data)
    {
        BBUserInfo user = (BBUserInfo) data;
        String location = BBBuddyProfileManager.getInstance().getLocationText(user.getUserId());
        details.setText(getString(R.string.bt_profile_details, user.getDisplayName(), BBDateUtil.calculateAge(user.getBirthday()),
                getResources().getStringArray(R.array.bt_genders)[user.getGender()], location == null ? "" : location));
    }
}
