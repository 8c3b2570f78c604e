/*
 * Turns the result of the buddy-selection screen into a contact message: on success it reads the
 * chosen buddy's id and name and passes them to the chat view as a ChatContactContent.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.btalk.data.content.ChatContactContent;
import com.btalk.ui.base.ActivityResultCallback;

final class BuddySelectResultCallback implements ActivityResultCallback
{
    final BTChatView view;

    BuddySelectResultCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        // Cancelled or data-less results send nothing; a missing id extra becomes 0 and a missing
        // name becomes null.
        if (resultCode == Activity.RESULT_OK && data != null)
            view.handleMessage(new ChatContactContent(data.getLongExtra(BTBuddySelectActivity.EXTRA_ID, 0), data.getStringExtra(BTBuddySelectActivity.EXTRA_NAME)));
    }
}
