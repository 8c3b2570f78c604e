/*
 * Popup whose content is a Chronometer that counts up from the moment showAt is called, with a
 * second text line whose string depends on the recording state. showAt resets the base to now,
 * starts the count and centres the popup in the anchor's window. stop only halts the count and
 * leaves the popup on screen.
 */
package com.btalk.ui.control;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.PopupWindow;

import com.zalsabex.Red.R;

/**
 * The feedback while a voice note is recorded.
 */
public final class ChatEventListener extends PopupWindow
{
    private final Chronometer timer;

    public ChatEventListener(Activity activity)
    {
        super(new Chronometer(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timer = (Chronometer) getContentView();
        timer.setBackgroundColor(0xE0FFFFFF);
    }

    public void setRecording(boolean recording)
    {
        // The Chronometer replaces %s with the elapsed time, so the text reads, for example, the
        // elapsed time on one line and the release hint below it.
        timer.setFormat("%s\n" + timer.getResources().getString(recording ? R.string.label_voice_release_to_send : R.string.label_voice_release_to_cancel));
        // shows the new format at once
        timer.setBase(timer.getBase());
    }

    public void showAt(View anchor)
    {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void stop()
    {
        timer.stop();
    }
}
