package com.zalsabex.ui.view.chat;

import com.btalk.manager.ChatSoundManager;

final class VoiceRecordHideRunnable implements Runnable
{
    final BTChatView view;

    VoiceRecordHideRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        ChatSoundManager.getInstance().cancelRecording();
    }
}
