/*
 * Dismisses the location dialog when its cancel button is tapped.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import com.btalk.ui.base.ChatLocationDialog;

final class LocationCancelListener implements View.OnClickListener
{
    final ChatLocationDialog dialog;

    LocationCancelListener(BTChatView view, ChatLocationDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
