/*
 * Turns the location picker's result into a location message: on success it reads latitude and
 * longitude from the intent and hands a ChatLocationContent to the chat view.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.chat.media.BBLocationActivity;
import com.btalk.data.content.ChatLocationContent;
import com.btalk.ui.base.ActivityResultCallback;

final class LocationResultCallback implements ActivityResultCallback
{
    final BTChatView view;

    LocationResultCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        // Missing coordinates default to 0; cancelled or data-less results send nothing.
        if (resultCode == Activity.RESULT_OK && data != null)
            view.handleMessage(new ChatLocationContent(data.getDoubleExtra(BBLocationActivity.EXTRA_LATITUDE, 0), data.getDoubleExtra(BBLocationActivity.EXTRA_LONGITUDE, 0)));
    }
}
