package com.zalsabex.ui.view.chat;

/**
 * Told how much lower the chat screen is than at first (the keyboard's height, or 0).
 */
interface HeightChangeListener
{
    void onHeightChanged(int delta);
}
