/*
 * TextView created in code; setImageType restyles it with white text on a fixed background colour,
 * and no method here undoes that style.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class BBWhisperTimerView extends TextView
{
    public BBWhisperTimerView(Context context)
    {
        super(context);
    }

    public void setImageType()
    {
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
    }
}
