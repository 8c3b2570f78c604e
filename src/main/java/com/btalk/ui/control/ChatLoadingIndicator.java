/*
 * PopupWindow subclass that adds nothing to the platform class.
 */
package com.btalk.ui.control;

import android.widget.PopupWindow;

public class ChatLoadingIndicator extends PopupWindow
{
}
