/*
 * When run, cancels the voice recording in progress through the singleton sound manager, touching
 * no view state.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.manager.ChatSoundManager;

class VoiceRecordCancelRunnable implements Runnable
{
    VoiceRecordCancelRunnable(BTChatView view)
    {
    }

    @Override
    public void run()
    {
        ChatSoundManager.getInstance().cancelRecording();
    }
}
