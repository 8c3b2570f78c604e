package com.btalk.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The seconds left of a whisper message.
 */
public final class BBWhisperTimerView extends TextView
{
    public BBWhisperTimerView(Context context)
    {
        super(context);
    }

    /** Readable over an image. */
    public void setImageType()
    {
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
    }
}
