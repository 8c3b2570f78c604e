/*
 * Stand-in for the app's backend service, which can't be had: an in-memory store that holds what
 * it is given through its own calls and answers the managers' requests from it.
 */
package com.btalk.stub;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerStub
{
    public static final class User
    {
        public final int id;
        public String name;
        public int gender;
        public int birthday;
        public int avatarId;
        public double latitude;
        public double longitude;
        public int images;

        User(int id)
        {
            this.id = id;
        }
    }

    private static final ServerStub instance = new ServerStub();
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<Integer, byte[]> avatars = new HashMap<Integer, byte[]>();
    private final Set<String> likes = new HashSet<String>();
    private final Set<String> regions = new HashSet<String>();
    private long latencyMs;

    public static ServerStub getInstance()
    {
        return instance;
    }

    public synchronized void reset()
    {
        users.clear();
        avatars.clear();
        likes.clear();
        regions.clear();
        latencyMs = 0;
    }

    public synchronized long getLatency()
    {
        return latencyMs;
    }

    public synchronized void setLatency(long ms)
    {
        latencyMs = ms;
    }

    /** Filter 257 males (gender 0), 258 females (gender 1), 259 all. */
    public synchronized List<User> nearby(long me, double lat, double lng, int filter, int distance)
    {
        List<User> found = new ArrayList<User>();
        float[] metres = new float[1];
        for (User user : users.values())
        {
            Location.distanceBetween(lat, lng, user.latitude, user.longitude, metres);
            if (user.id != me && metres[0] <= distance && (filter == 259 || user.gender == filter - 257))
                found.add(user);
        }
        return found;
    }

    /** 1 when the like is mutual. */
    public synchronized int like(long from, long to)
    {
        likes.add(from + ">" + to);
        return hasLiked(to, from) ? 1 : 0;
    }

    public synchronized boolean hasLiked(long from, long to)
    {
        return likes.contains(from + ">" + to);
    }

    /** A region with Flip's look-around filter. */
    public synchronized void addRegion(String region)
    {
        regions.add(region);
    }

    public synchronized boolean hasRegion(String region)
    {
        return regions.contains(region);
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
