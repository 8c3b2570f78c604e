/*
 * Image button whose reset flag is the inverse of its selected state: setReset(true) deselects it
 * and setReset(false) selects it.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AnimateMediaButton extends ImageButton
{
    public AnimateMediaButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setReset(boolean reset)
    {
        setSelected(!reset);
    }
}
