package com.btalk.ui.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.Red.R;
import com.btalk.core.DisplayMetricsHelper;
import com.btalk.event.ChatEventObserver;
import com.btalk.util.ResourceHelper;

/**
 * The whisper switch: a slide across it turns whisper mode (1) on or off (0), colours the chat
 * panel and tells the listener.
 */
public final class BBWhisperSlider extends ImageView
{
    private int whisperMode;
    private View chatPanel;
    private Drawable panelBackground;
    private ChatEventObserver listener;
    private float downX;

    public BBWhisperSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setImageResource(R.drawable.icon_whisper_off);
    }

    public int getWhisperMode()
    {
        return whisperMode;
    }

    public void setWhisperMode(int mode)
    {
        whisperMode = mode;
        setImageResource(mode == 1 ? R.drawable.icon_whisper_on : R.drawable.icon_whisper_off);
        if (chatPanel != null)
            chatPanel.setBackground(mode == 1 ? ResourceHelper.getDrawable(R.color.whisper_panel_bg) : panelBackground);
    }

    public void setChatPanel(View panel)
    {
        chatPanel = panel;
        panelBackground = panel.getBackground();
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
            setWhisperMode(1 - whisperMode);
            listener.onEvent(whisperMode);
        }
        return true;
    }
}
