/*
 * Thread-safe set of badge keys: adding a key twice keeps one entry, and clearing an absent key
 * does nothing.
 */
package com.btalk.manager;

import java.util.HashSet;
import java.util.Set;

public final class BBBadgeManager
{
    public static final String FLIP_MATCH_KEY_PREFIX = "flip_match_";
    private static final BBBadgeManager instance = new BBBadgeManager();
    private final Set<String> badges = new HashSet<String>();

    public static BBBadgeManager getInstance()
    {
        return instance;
    }

    /**
     * Nothing here reads the set back; it only records additions and removals.
     */
    public synchronized void add(String key)
    {
        badges.add(key);
    }

    public synchronized void clear(String key)
    {
        badges.remove(key);
    }
}
