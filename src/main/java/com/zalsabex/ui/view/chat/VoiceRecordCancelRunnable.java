package com.zalsabex.ui.view.chat;

import com.btalk.manager.ChatSoundManager;

final class VoiceRecordCancelRunnable implements Runnable
{
    final BTChatView view;

    VoiceRecordCancelRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        ChatSoundManager.getInstance().cancelRecording();
    }
}
