package com.btalk.ui.control;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsabex.Red.R;

/**
 * The feedback while a voice note is recorded: the seconds so far and whether letting go sends
 * or drops it.
 */
public final class ChatEventListener extends PopupWindow implements Runnable
{
    private final TextView text;
    private boolean recording;
    private int seconds;

    public ChatEventListener(Activity activity)
    {
        super(new TextView(activity), -2, -2);
        text = (TextView) getContentView();
        text.setBackgroundColor(0xE0FFFFFF);
        text.setPadding(40, 40, 40, 40);
    }

    public void setRecording(boolean recording)
    {
        this.recording = recording;
        text.setText(seconds + "\"\n" + text.getResources().getString(recording ? R.string.label_voice_release_to_send : R.string.label_voice_release_to_cancel));
    }

    public void showAt(View anchor)
    {
        seconds = 0;
        setRecording(recording);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        text.postDelayed(this, 1000);
    }

    public void stop()
    {
        text.removeCallbacks(this);
    }

    @Override
    public void run()
    {
        seconds++;
        setRecording(recording);
        text.postDelayed(this, 1000);
    }
}
