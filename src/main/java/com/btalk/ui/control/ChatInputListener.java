/*
 * Callback for asking the owner to hide the soft keyboard.
 */
package com.btalk.ui.control;

public interface ChatInputListener
{
    void dismissInputKeyboard();
}
