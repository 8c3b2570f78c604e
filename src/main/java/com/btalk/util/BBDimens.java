/*
 * Pixel sizes computed once, when the class first loads, from fixed dp values.
 */
package com.btalk.util;

import com.btalk.core.DisplayMetricsHelper;

public final class BBDimens
{
    public static final int paddingUnit = DisplayMetricsHelper.dpToPx(4);
    public static final int textUnit = DisplayMetricsHelper.dpToPx(2);
    public static final int borderUnit = DisplayMetricsHelper.dpToPx(2);
}
