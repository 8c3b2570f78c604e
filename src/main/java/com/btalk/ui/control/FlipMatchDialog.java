/*
 * Popup dialog that announces a flip match by formatting the other user's display name into the
 * message, takes an optional cancelable flag, and shows caller-set location text in the option
 * view.
 */
package com.btalk.ui.control;

import android.app.Activity;

import com.zalsabex.Red.R;
import com.btalk.manager.BBBuddyRequestManager;

public final class FlipMatchDialog extends BBPopupDialog
{
    public FlipMatchDialog(Activity activity, int userId, boolean cancelable)
    {
        super(activity);
        setMessage(activity.getString(R.string.bt_flip_match, BBBuddyRequestManager.getInstance().getUserInfo(userId).getDisplayName()));
        setCancelable(cancelable);
    }

    public void setLocationText(String text)
    {
        optionView.setText(text);
    }
}
