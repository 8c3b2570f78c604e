/*
 * EditText subclass inflated from layout attributes, with no behaviour beyond the platform class.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BTEmojiEditText extends EditText
{
    public BTEmojiEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
