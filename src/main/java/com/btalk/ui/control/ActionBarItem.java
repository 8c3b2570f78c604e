/*
 * Action-bar entry that supplies its button's drawable resource and the work done on click.
 */
package com.btalk.ui.control;

import android.view.View;

public abstract class ActionBarItem
{
    public abstract int getDrawable();

    public abstract void doAction(View view);
}
