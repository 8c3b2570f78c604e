/*
 * Two global mutable switches, false until some code sets them.
 */
package com.btalk.config;

public final class FeatureFlags
{
    public static boolean testMode;
    public static boolean hideYoutube;
}
