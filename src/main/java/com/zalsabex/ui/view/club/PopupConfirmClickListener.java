/*
 * A click dismisses the popup dialog passed in at construction and does nothing else.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.btalk.ui.control.PopupDialog;

final class PopupConfirmClickListener implements View.OnClickListener
{
    final PopupDialog dialog;

    PopupConfirmClickListener(BTClubChatView chatView, PopupDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
