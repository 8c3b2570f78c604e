/*
 * With one click, sends a fixed quick check-in text as a check-in message.
 */
package com.zalsabex.ui.view.club;

import android.util.Pair;
import android.view.View;

import com.zalsabex.Red.R;
import com.btalk.util.ResourceHelper;

final class QuickCheckInClickListener implements View.OnClickListener
{
    final QuickCheckInMenuItem menuItem;

    QuickCheckInClickListener(QuickCheckInMenuItem menuItem)
    {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v)
    {
        BTClubChatView view = this.menuItem.chatView;
        BTClubChatView.applySendMode(view, 1);
        // The presenter is called directly, because sendText would reset the mode to 0; the pair
        // therefore carries 1 as its first value. A null whisper argument sends the text as a
        // normal message, not a whisper.
        view.chatPresenter.sendText(ResourceHelper.getString(R.string.label_quick_checkin), null,
                new Pair<Integer, Integer>(view.messageMetaFirst, view.messageMetaSecond));
    }
}
