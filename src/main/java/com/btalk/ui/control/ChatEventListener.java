package com.btalk.ui.control;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.PopupWindow;

import com.zalsabex.Red.R;

/**
 * The feedback while a voice note is recorded.
 */
public final class ChatEventListener extends PopupWindow
{
    private final Chronometer text;

    public ChatEventListener(Activity activity)
    {
        super(new Chronometer(activity), -2, -2);
        text = (Chronometer) getContentView();
        text.setBackgroundColor(0xE0FFFFFF);
    }

    public void setRecording(boolean recording)
    {
        text.setFormat("%s\n" + text.getResources().getString(recording ? R.string.label_voice_release_to_send : R.string.label_voice_release_to_cancel));
        // shows the new format at once
        text.setBase(text.getBase());
    }

    public void showAt(View anchor)
    {
        text.setBase(SystemClock.elapsedRealtime());
        text.start();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void stop()
    {
        text.stop();
    }
}
