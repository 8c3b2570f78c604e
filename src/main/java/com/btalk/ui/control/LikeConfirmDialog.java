/*
 * Confirm dialog asking to like a user, with that user's display name in the message and a cancel
 * button beside the inherited OK button.
 */
package com.btalk.ui.control;

import android.content.Context;

import com.zalsabex.Red.R;
import com.btalk.manager.BBBuddyRequestManager;

public final class LikeConfirmDialog extends BBPopupDialog
{
    public LikeConfirmDialog(Context context, int userId)
    {
        super(context);
        setMessage(context.getString(R.string.bt_flip_like_confirm, BBBuddyRequestManager.getInstance().getUserInfo(userId).getDisplayName()));
        setCancelText(android.R.string.cancel);
    }
}
