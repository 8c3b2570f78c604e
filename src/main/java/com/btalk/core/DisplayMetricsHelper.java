/*
 * Converts density-independent pixels to pixels using the current display density.
 */
package com.btalk.core;

import com.btalk.util.ResourceHelper;

public final class DisplayMetricsHelper
{
    private static final DisplayMetricsHelper instance = new DisplayMetricsHelper();

    public static DisplayMetricsHelper getInstance()
    {
        return instance;
    }

    public static int dpToPx(int dp)
    {
        // Rounds to the nearest pixel: at density 2.5, 10 dp gives 25 px.
        return Math.round(dp * ResourceHelper.getContext().getResources().getDisplayMetrics().density);
    }
}
