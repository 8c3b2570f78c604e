package com.btalk.config;

public final class FeatureFlags
{
    /** A test build: shorter waits, e.g. 15 s instead of 10 min before a post counts as failed. */
    public static boolean testMode;
    /** Builds without YouTube leave it out of the chat's media menu. */
    public static boolean hideYoutube;
}
