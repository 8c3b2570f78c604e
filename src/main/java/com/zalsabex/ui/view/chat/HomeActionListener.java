/*
 * Finishes the hosting activity when the home action is tapped.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class HomeActionListener implements View.OnClickListener
{
    final BTChatView view;

    HomeActionListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.finishActivity();
    }
}
