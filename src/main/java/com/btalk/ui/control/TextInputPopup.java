/*
 * Prompts for text in an AlertDialog that has one EditText and OK and Cancel buttons, and reports
 * the result to a TextInputListener. Setters configure the builder and the input, and showAtTop
 * then builds the dialog, shows it and pins it to the top of the screen. OK passes the current
 * text to onFinish. Cancel, or cancelling the dialog in any other way, ends in onCancel.
 */
package com.btalk.ui.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

public class TextInputPopup implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener
{
    private final AlertDialog.Builder builder;
    private final EditText input;
    private TextInputListener callback;
    private String title;

    public TextInputPopup(Context context)
    {
        input = new EditText(context);
        builder = new AlertDialog.Builder(context).setView(input).setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this).setOnCancelListener(this);
    }

    public void setTitle(String title)
    {
        // The title is also stored so that setTitleMode can move it into the message; setTitleMode
        // must therefore be called after setTitle.
        builder.setTitle(this.title = title);
    }

    public void setDefault(String text)
    {
        input.setText(text);
    }

    public void setHint(String hint)
    {
        input.setHint(hint);
    }

    /** Mode 1 shows the title given so far as the message instead, wrapped in full. */
    public void setTitleMode(int mode)
    {
        if (mode == 1)
            builder.setTitle(null).setMessage(title);
    }

    public void setInputMode(int inputType, int imeOptions)
    {
        input.setInputType(inputType);
        input.setImeOptions(imeOptions);
    }

    public void setMaxTextLength(int max)
    {
        // Replaces any earlier filters; with a maximum of 20, typed or pasted text is cut off at
        // 20 characters.
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
    }

    public void setCallBack(TextInputListener listener)
    {
        callback = listener;
    }

    public void showAtTop(View anchor)
    {
        // show() creates and displays the dialog, and the gravity is then set on the dialog's
        // window, which moves it to the top.
        builder.show().getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The callback must be set before any button is pressed; every non-positive button goes to
        // onCancel.
        if (which == DialogInterface.BUTTON_POSITIVE)
            callback.onFinish(input.getText().toString());
        else
            callback.onCancel();
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        callback.onCancel();
    }
}
