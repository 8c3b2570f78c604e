/*
 * On tap, closes the location dialog and sends the localized location-request label into the chat
 * as a plain text message.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import com.btalk.ui.base.ChatLocationDialog;
import com.btalk.util.ResourceHelper;
import com.zalsabex.Red.R;

final class LocationInviteListener implements View.OnClickListener
{
    final BTChatView view;
    final ChatLocationDialog dialog;

    LocationInviteListener(BTChatView view, ChatLocationDialog dialog)
    {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Dismissed first, so the dialog closes even if sending fails.
        dialog.dismiss();
        view.sendText(ResourceHelper.getString(R.string.label_location_request));
    }
}
