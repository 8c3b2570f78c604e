package com.zalsabex.ui.view.chat;

import com.btalk.manager.ChatSoundManager;

final class VoiceRecordStartRunnable implements Runnable
{
    final BTChatView view;

    VoiceRecordStartRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        // FLAG_SECURE while recording
        view.getActivity().getWindow().addFlags(8192);
        ChatSoundManager.getInstance().startRecording();
    }
}
