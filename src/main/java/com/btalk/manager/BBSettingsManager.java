package com.btalk.manager;

import com.btalk.util.ResourceHelper;

public final class BBSettingsManager
{
    private static final BBSettingsManager instance = new BBSettingsManager();

    public static BBSettingsManager getInstance()
    {
        return instance;
    }

    /** The country of the device's locale, e.g. "US". */
    public static String getCurrentRegion()
    {
        return ResourceHelper.getContext().getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
