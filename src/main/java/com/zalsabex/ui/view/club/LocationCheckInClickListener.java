/*
 * Starts a location check-in: the chat switches to check-in send mode, then the location picker
 * opens for a result.
 */
package com.zalsabex.ui.view.club;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.chat.media.BBLocationActivity;

final class LocationCheckInClickListener implements View.OnClickListener
{
    final LocationCheckInMenuItem menuItem;

    LocationCheckInClickListener(LocationCheckInMenuItem menuItem)
    {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v)
    {
        // 1111: the chat's location result, sent as the check-in
        BTClubChatView.applySendMode(this.menuItem.chatView, 1);
        Activity activity = this.menuItem.chatView.getActivity();
        // sendMedia reads the mode at send time, so the mode must already be 1 when the picked
        // location is sent. BBLocationActivity returns the coordinates as latitude and longitude
        // extras.
        activity.startActivityForResult(new Intent(activity, BBLocationActivity.class), 1111);
    }
}
