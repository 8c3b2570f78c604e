package com.btalk.ui.control;

/**
 * A chat screen as its input controller sees it.
 */
public interface ChatInputListener
{
    void dismissInputKeyboard();
}
