/*
 * Singleton owner of the in-memory flake table used by FlakeManager.
 */
package com.btalk.orm.main;

public final class DatabaseManager
{
    private static final DatabaseManager instance = new DatabaseManager();
    public final FlakeDao flakeDao = new FlakeDao();

    public static DatabaseManager getInstance()
    {
        return instance;
    }
}
