/*
 * Further subclass of BBAvatarControl that adds no behaviour of its own.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;

public class BBAvatarControl2 extends BBAvatarControl
{
    public BBAvatarControl2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
