/*
 * Stops the voice recording and, if a file was produced, sends it as a voice message whose text is
 * the recorded length.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.chat.discussion.BTGroupChatView;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.manager.ChatSoundManager;
import com.btalk.util.DelayedRunnable;

final class VoiceStartRunnable extends DelayedRunnable
{
    final BTChatView view;

    VoiceStartRunnable(BTChatView view)
    {
        this.view = view;
    }

    @Override
    protected void doRun()
    {
        final String file = ChatSoundManager.getInstance().stopRecording();
        // A null file means nothing was recorded, so nothing is sent. The view must be a
        // BTGroupChatView for the cast, and whisperMode 1 sends the voice message as a whisper.
        if (file != null)
            ((BTGroupChatView) view).sendMedia(BBChatMsgInfo.TYPE_VOICE, String.valueOf(ChatSoundManager.getInstance().getRecordLength()), file, view.whisperMode == 1);
    }
}
