/*
 * Text checks that accept null: null fails every check, text made only of whitespace fails
 * isNotBlank, and isValidUrl requires the whole text to match the WEB_URL pattern.
 */
package com.btalk.util;

import android.util.Patterns;

public final class StringUtils
{
    public static boolean isNotEmpty(String text)
    {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotBlank(String text)
    {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidUrl(String text)
    {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
