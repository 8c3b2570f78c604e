/*
 * Reports the region as the default locale's country code, such as "US", or an empty string when
 * the locale has none.
 */
package com.btalk.manager;

import java.util.Locale;

public final class BBSettingsManager
{
    private static final BBSettingsManager instance = new BBSettingsManager();

    public static BBSettingsManager getInstance()
    {
        return instance;
    }

    public static String getCurrentRegion()
    {
        return Locale.getDefault().getCountry();
    }
}
