/*
 * Maps the whisper slider's event value to the chat's whisper mode: an Integer 1 turns whisper on,
 * and any other Integer turns it off.
 */
package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.ui.control.BBWhisperSlider;

final class WhisperSlideListener implements ChatEventObserver
{
    final BTChatView view;

    WhisperSlideListener(BTChatView view, BBWhisperSlider slider)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        view.setWhisperMode((Integer) data == 1);
    }
}
