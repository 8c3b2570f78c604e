/*
 * Lets the user pick a sticker from a string array and sends it as a check-in message.
 */
package com.zalsabex.ui.view.club;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;

import com.zalsabex.Red.R;

final class StickerCheckInClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
    final StickerCheckInMenuItem menuItem;

    StickerCheckInClickListener(StickerCheckInMenuItem menuItem)
    {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v)
    {
        // The dialog lists the same array that the second onClick indexes, so which maps directly
        // to the chosen entry.
        new AlertDialog.Builder(this.menuItem.chatView.getActivity()).setItems(R.array.club_checkin_stickers, this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        BTClubChatView view = this.menuItem.chatView;
        BTClubChatView.applySendMode(view, 1);
        // Picking the third row sends entry 2 of the array. Calling the presenter directly keeps
        // mode 1, which sendText would clear, and null means the message is not a whisper.
        view.chatPresenter.sendText(view.getResources().getStringArray(R.array.club_checkin_stickers)[which], null,
                new Pair<Integer, Integer>(view.messageMetaFirst, view.messageMetaSecond));
    }
}
