package com.btalk.ui.control;

import android.widget.PopupWindow;

/**
 * A popup shown while a chat loads.
 */
public class ChatLoadingIndicator extends PopupWindow
{
}
