/*
 * A TextView used as a date label. setDate and getDate write and read the displayed text, so
 * getDate returns the label's current text as a String.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BBDateItemUIView extends TextView
{
    public BBDateItemUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public String getDate()
    {
        return getText().toString();
    }

    public void setDate(String date)
    {
        setText(date);
    }
}
