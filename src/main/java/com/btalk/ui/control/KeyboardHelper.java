/*
 * Static helpers that show or hide the soft keyboard through the InputMethodManager of the view's
 * context. Showing targets the given view. Hiding uses the view's window token, so the view must
 * be attached to a window.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHelper
{
    private static InputMethodManager manager(View view)
    {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view)
    {
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view)
    {
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
