/*
 * Callback for text prompts: onFinish gets the entered text, and onCancel is called for any ending
 * without confirmation.
 */
package com.btalk.ui.control;

public interface TextInputListener
{
    void onCancel();

    void onFinish(String text);
}
