/*
 * Action view base whose action-bar home button finishes the hosting activity; the listener is
 * installed after the parent's onViewInit has run.
 */
package com.btalk.ui.base;

import android.content.Context;
import android.view.View;

public abstract class BBBaseCloseActionView extends BBBaseActionView
{
    public BBBaseCloseActionView(Context context)
    {
        super(context);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.setHomeAction(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();
            }
        });
    }
}
