/*
 * Fixed paddings, converted once from density-independent units to pixels when the class first
 * loads.
 */
package com.btalk.util;

import com.btalk.core.DisplayMetricsHelper;

/**
 * Spacings in pixels.
 */
public final class UIConstants
{
    public static final int paddingSmall = DisplayMetricsHelper.dpToPx(4);
    public static final int paddingLarge = DisplayMetricsHelper.dpToPx(16);
}
