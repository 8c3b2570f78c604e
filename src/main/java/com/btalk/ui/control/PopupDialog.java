/*
 * Dialog without a title around a given view; the no-title feature is requested before
 * setContentView, because window features must be set before content.
 */
package com.btalk.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class PopupDialog extends Dialog
{
    public PopupDialog(Context context, View content)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
    }
}
