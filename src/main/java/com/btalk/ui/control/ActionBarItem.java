package com.btalk.ui.control;

import android.view.View;

/**
 * An icon button of the action bar.
 */
public abstract class ActionBarItem
{
    public abstract int getDrawable();

    public abstract void doAction(View view);
}
