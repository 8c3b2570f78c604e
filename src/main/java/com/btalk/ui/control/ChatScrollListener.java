package com.btalk.ui.control;

import android.view.View;

/**
 * Watches the touches on a chat's message list.
 */
public interface ChatScrollListener extends View.OnTouchListener
{
}
