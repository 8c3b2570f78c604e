/*
 * Opens a text input popup at the top of the chat view for a text check-in and hands the entered
 * text to TextInputCallback.
 */
package com.zalsabex.ui.view.club;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zalsabex.Red.R;
import com.btalk.util.ResourceHelper;
import com.btalk.ui.control.TextInputPopup;

final class TextCheckInClickListener implements View.OnClickListener
{
    final TextCheckInMenuItem menuItem;

    TextCheckInClickListener(TextCheckInMenuItem item)
    {
        this.menuItem = item;
    }

    @Override
    public final void onClick(View v)
    {
        TextInputPopup inputDialog =
                new TextInputPopup(this.menuItem.chatView.getContext());
        inputDialog.setTitle(ResourceHelper.getString(R.string.bt_message));
        // The popup starts empty, uses the plain text input class with a Next action, and caps
        // input at 1000 characters.
        inputDialog.setDefault("");
        inputDialog.setInputMode(InputType.TYPE_CLASS_TEXT,
                EditorInfo.IME_ACTION_NEXT);
        inputDialog.setMaxTextLength(1000);
        // The callback keeps this listener so that it can later reach the menu item and, through
        // it, the chat view.
        inputDialog.setCallBack(new TextInputCallback(this));
        inputDialog.showAtTop(this.menuItem.chatView);
    }

}
