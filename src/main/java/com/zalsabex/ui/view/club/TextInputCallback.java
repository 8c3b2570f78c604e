/*
 * Receives the text check-in popup's result: text that is not blank is sent through the chat
 * presenter in send mode 1, and blank text shows an error popup instead. Cancel does nothing.
 */
package com.zalsabex.ui.view.club;

import android.util.Pair;

import com.zalsabex.Red.R;
import com.btalk.ui.control.TextInputListener;

final class TextInputCallback implements TextInputListener
{
    final TextCheckInClickListener clickListener;

    TextInputCallback(TextCheckInClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onFinish(String txt)
    {
        // Only whitespace counts as empty, so "  " shows the error, while text with surrounding
        // spaces is sent as typed, untrimmed.
        if (txt.trim().length() > 0)
        {
            // The send mode is set before sending, matching the picture check-in path.
            BTClubChatView.applySendMode(this.clickListener.menuItem.chatView, 1);
            // The chat view's two message meta fields are read at send time and passed as a pair.
            this.clickListener.menuItem.chatView.chatPresenter
                    .sendText(txt, null, new Pair<Integer, Integer>(
                            this.clickListener.menuItem.chatView.messageMetaFirst,
                            this.clickListener.menuItem.chatView.messageMetaSecond));
        }
        else
        {
            BTClubChatView.showErrorPopup(this.clickListener.menuItem.chatView,
                    this.clickListener.menuItem.chatView.getActivity(),
                    R.string.label_nothing_to_post);
        }
    }
}
