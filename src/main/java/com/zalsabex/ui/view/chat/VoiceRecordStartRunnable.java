/*
 * Starts a voice recording on the sound manager once the activity's window is marked secure.
 */
package com.zalsabex.ui.view.chat;

import android.view.WindowManager;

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
        // FLAG_SECURE is added before recording starts, which keeps the window out of screenshots
        // and non-secure displays from then on.
        view.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ChatSoundManager.getInstance().startRecording();
    }
}
