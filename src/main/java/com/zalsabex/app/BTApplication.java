/*
 * Hands the application context to ResourceHelper at startup, before other code asks it for one.
 */
package com.zalsabex.app;

import android.app.Application;

import com.btalk.util.ResourceHelper;

public class BTApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        ResourceHelper.setContext(this);
    }
}
