package com.zalsabex.ui.view.club;

import android.view.View;

import com.btalk.ui.control.PopupDialog;

final class PopupConfirmClickListener implements View.OnClickListener
{
    final PopupDialog dialog;

    PopupConfirmClickListener(BTClubChatView cView, PopupDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.dialog.dismiss();
    }
}
