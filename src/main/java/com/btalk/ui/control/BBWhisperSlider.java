/*
 * Image toggle between whisper modes 0 and 1, switched by a horizontal swipe rather than a tap.
 * setWhisperMode updates the icon and, when a chat panel is set, the panel's background. A
 * completed swipe flips the mode and reports the new value to the listener.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.Red.R;
import com.btalk.core.DisplayMetricsHelper;
import com.btalk.event.ChatEventObserver;

public final class BBWhisperSlider extends ImageView
{
    private int whisperMode;
    private View chatPanel;
    private ChatEventObserver listener;
    private float downX;

    public BBWhisperSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setWhisperMode(int mode)
    {
        whisperMode = mode;
        setImageResource(mode == 1 ? R.drawable.icon_whisper_on : R.drawable.icon_whisper_off);
        if (chatPanel != null)
            chatPanel.setBackgroundResource(mode == 1 ? R.color.whisper_panel_bg : 0);
    }

    public void setChatPanel(View panel)
    {
        chatPanel = panel;
    }

    public void setOnSlideListener(ChatEventObserver listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) >= DisplayMetricsHelper.dpToPx(10))
        {
            // 1 - mode turns 0 into 1 and 1 into 0.
            setWhisperMode(1 - whisperMode);
            listener.onEvent(whisperMode);
        }
        // Every event is consumed, which keeps the view receiving the gesture through ACTION_UP.
        return true;
    }
}
