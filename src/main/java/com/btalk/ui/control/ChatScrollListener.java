/*
 * Touch listener type with no extra methods, used where views take setOnTouchListener.
 */
package com.btalk.ui.control;

import android.view.View;

public interface ChatScrollListener extends View.OnTouchListener
{
}
