/*
 * Inherits the cancel runnable unchanged, so running it cancels the current voice recording.
 */
package com.zalsabex.ui.view.chat;

final class VoiceRecordHideRunnable extends VoiceRecordCancelRunnable
{
    VoiceRecordHideRunnable(BTChatView view)
    {
        super(view);
    }
}
