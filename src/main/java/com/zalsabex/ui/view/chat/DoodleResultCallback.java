package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.btalk.ui.base.ActivityResultCallback;

final class DoodleResultCallback implements ActivityResultCallback
{
    final BTChatView view;

    DoodleResultCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
            view.loadImage(data.getData());
    }
}
