/*
 * Stand-in for the app's backend service, which can't be had: an in-memory store that holds what
 * it is given through its own calls and answers the managers' requests from it.
 */
package com.btalk.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServerStub
{
    /** A person as the server holds one: profile, avatar id and last known location. */
    public static final class User
    {
        public final int id;
        public String name;
        public int gender;
        public int birthday;
        public int avatarId;
        public double latitude;
        public double longitude;

        User(int id)
        {
            this.id = id;
        }
    }

    private static final ServerStub instance = new ServerStub();
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<Integer, byte[]> avatars = new HashMap<Integer, byte[]>();

    public static ServerStub getInstance()
    {
        return instance;
    }

    public synchronized void reset()
    {
        users.clear();
        avatars.clear();
    }

    public synchronized User addUser(int id, String name, int gender, int birthday, int avatarId,
            double latitude, double longitude)
    {
        User user = new User(id);
        user.name = name;
        user.gender = gender;
        user.birthday = birthday;
        user.avatarId = avatarId;
        user.latitude = latitude;
        user.longitude = longitude;
        users.put(id, user);
        return user;
    }

    public synchronized User getUser(int id)
    {
        return users.get(id);
    }

    public synchronized List<User> getUsers()
    {
        return new ArrayList<User>(users.values());
    }

    public synchronized void putAvatar(int avatarId, byte[] image)
    {
        avatars.put(avatarId, image);
    }

    public synchronized byte[] getAvatar(int avatarId)
    {
        return avatars.get(avatarId);
    }
}
