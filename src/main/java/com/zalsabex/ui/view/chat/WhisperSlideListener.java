package com.zalsabex.ui.view.chat;

import com.btalk.event.ChatEventObserver;
import com.btalk.ui.control.BBWhisperSlider;

final class WhisperSlideListener implements ChatEventObserver
{
    final BTChatView view;
    final BBWhisperSlider slider;

    WhisperSlideListener(BTChatView view, BBWhisperSlider slider)
    {
        this.view = view;
        this.slider = slider;
    }

    @Override
    public void onEvent(Object data)
    {
        view.setWhisperMode(slider.getWhisperMode() == 1);
    }
}
