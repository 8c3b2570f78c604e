/*
 * Removes the chat view's tutorial as soon as the input field gains focus; losing focus does
 * nothing.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class InputFocusListener implements View.OnFocusChangeListener
{
    final BTChatView view;

    InputFocusListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
            view.removeTutorial();
    }
}
