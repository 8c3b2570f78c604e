/*
 * Shows a short toast with a string resource id, using the app context; call it from a thread that
 * has a Looper.
 */
package com.btalk.manager.ui;

import android.widget.Toast;

import com.btalk.util.ResourceHelper;

public final class HudManager
{
    private static final HudManager instance = new HudManager();

    public static HudManager getInstance()
    {
        return instance;
    }

    public void show(int messageId)
    {
        Toast.makeText(ResourceHelper.getContext(), messageId, Toast.LENGTH_SHORT).show();
    }
}
