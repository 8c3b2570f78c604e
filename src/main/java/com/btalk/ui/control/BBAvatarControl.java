/*
 * Avatar view that inherits all of its loading behaviour from BBLargeAvatarControl unchanged.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;

public class BBAvatarControl extends BBLargeAvatarControl
{
    public BBAvatarControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
