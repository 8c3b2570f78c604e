/*
 * When the delayed runnable fires, re-enables the hold-to-talk button so a new voice recording can
 * be started.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.util.DelayedRunnable;

final class VoiceReenableRunnable extends DelayedRunnable
{
    final BTChatView view;

    VoiceReenableRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    protected void doRun()
    {
        view.voiceHoldButton.setEnabled(true);
    }
}
