/*
 * Keeps the flip queue: ids of candidates fetched near the last location, minus users already
 * given a status, with distance data per user in flipInfos. Requests and likes run on BBUILoop
 * after the server stub's latency and report through AppNotificationCenter's flip signals or
 * EventDispatcher. Preferences live in the "flip" shared preferences. The singleton is rebuilt
 * whenever ResourceHelper's context changes, which drops the queue, statuses and filters.
 */
package com.zalsabex.flip.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.zalsabex.Red.R;
import com.btalk.bean.BBUserFlipInfo;
import com.btalk.bean.BBUserInfo;
import com.btalk.core.AccountSession;
import com.btalk.event.bus.EventDispatcher;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.BBBadgeManager;
import com.btalk.manager.BBBuddyRequestManager;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.stub.ServerStub;
import com.btalk.util.BBTimeUtil;
import com.btalk.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Filter status 0 males, 1 females, 2 all; distance in metres. */
public final class BBBuddyProfileManager
{
    private static BBBuddyProfileManager instance;
    private final Context context = ResourceHelper.getContext();
    /**
     * Ordered ids still to show; index 0 is the one getUser(0) returns.
     */
    private final List<Integer> queue = new ArrayList<Integer>();
    /**
     * User id to given status; likeUser sets 1. A user with any status is never queued again.
     */
    private final Map<Integer, Integer> statuses = new HashMap<Integer, Integer>();
    private final Map<Integer, BBUserFlipInfo> flipInfos = new HashMap<Integer, BBUserFlipInfo>();
    private Location location;
    /**
     * Defaults are status 2 (all), region 0 and distance 2000 metres.
     */
    private int filterStatus = 2, regionFilter, distanceFilter = 2000;

    public static synchronized BBBuddyProfileManager getInstance()
    {
        // A different context, compared by identity, discards the old instance with all its state.
        if (instance == null || instance.context != ResourceHelper.getContext())
            instance = new BBBuddyProfileManager();
        return instance;
    }

    private SharedPreferences prefs()
    {
        return context.getSharedPreferences("flip", Context.MODE_PRIVATE);
    }

    public int _getInt(String key, int defaultValue)
    {
        return prefs().getInt(key, defaultValue);
    }

    public void _setInt(String key, int value)
    {
        prefs().edit().putInt(key, value).apply();
    }

    public int getFilterStatus()
    {
        return filterStatus;
    }

    public int getRegionFilter()
    {
        return regionFilter;
    }

    public int getDistanceFilter()
    {
        return distanceFilter;
    }

    public void setFilter(int status, int region, int distance)
    {
        filterStatus = status;
        regionFilter = region;
        distanceFilter = distance;
        // Changing filters empties the queue so that later requests fill it under the new filters;
        // statuses and flipInfos stay.
        queue.clear();
    }

    public boolean shouldShowAvatarReminder()
    {
        // True once the gap from the stored time reaches 7 * 86400 = 604800. With nothing stored,
        // the default 0 makes any current time of at least 604800 true.
        return BBTimeUtil.getCurrentTime() - _getInt("flip_time_past_after_reminder", 0) >= 7 * 86400;
    }

    public void addPendingUser(int userId)
    {
        // Removing first avoids a duplicate, so a user already queued at index 3 moves to index 0.
        queue.remove(Integer.valueOf(userId));
        queue.add(0, userId);
    }

    public BBUserInfo getUser(int index)
    {
        // An index past the end gives null. User info comes from the buddy request manager, which
        // requestMoreUsers fills.
        return index < queue.size() ? BBBuddyRequestManager.getInstance().getUserInfo(queue.get(index)) : null;
    }

    public BBUserFlipInfo getFlipInfo(int userId)
    {
        return flipInfos.get(userId);
    }

    public String getLocationText(int userId)
    {
        BBUserFlipInfo info = flipInfos.get(userId);
        // No flip info gives an empty string; otherwise the distance is divided by 1000 before
        // formatting.
        return info == null ? "" : ResourceHelper.formatString(R.string.bt_flip_distance, info.getDistance() / 1000);
    }

    public void setUserStatus(int userId, int status)
    {
        statuses.put(userId, status);
        // Giving a status also takes the user out of the queue.
        queue.remove(Integer.valueOf(userId));
    }

    public BBUserFlipInfo likeUser(final int userId)
    {
        setUserStatus(userId, 1);
        // The status is recorded at once, but the server like runs after the stub's latency. A
        // result of 1 adds a badge keyed by the user and posts a buddy list change.
        BBUILoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (ServerStub.getInstance().like(AccountSession.getInstance().getUserId(), userId) == 1)
                {
                    BBBadgeManager.getInstance().add(BBBadgeManager.FLIP_MATCH_KEY_PREFIX + userId);
                    EventDispatcher.getInstance().post("buddy_list_change", userId);
                }
            }
        }, ServerStub.getInstance().getLatency());
        // Returns the flip info held now, without waiting for the delayed like; null if the user
        // was never fetched.
        return flipInfos.get(userId);
    }

    public void updateLocation(Location location)
    {
        this.location = location;
    }

    public void requestNearbyUsers()
    {
        requestMoreUsers(20);
    }

    /** Posts how many people it queued, or an error without a location. */
    public void requestMoreUsers(final int count)
    {
        BBUILoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Without a location the error signal fires with null and nothing is queued.
                if (location == null)
                {
                    AppNotificationCenter.getInstance().flipEvents.getErrorSignal().post(null);
                    return;
                }
                int added = 0;
                // One-slot array that Location.distanceBetween fills with the distance in metres.
                float[] metres = new float[1];
                long me = AccountSession.getInstance().getUserId();
                double lat = location.getLatitude(), lng = location.getLongitude();
                ServerStub server = ServerStub.getInstance();
                for (ServerStub.User user : server.nearby(me, lat, lng, 257 + getFilterStatus(), getDistanceFilter()))
                {
                    // Once count is reached, the loop keeps going but skips the rest; users with a
                    // status or already queued are skipped too. With count 20 and 5 of 30 results
                    // already queued, 20 of the other 25 are added.
                    if (added == count || statuses.containsKey(user.id) || queue.contains(user.id))
                        continue;
                    Location.distanceBetween(lat, lng, user.latitude, user.longitude, metres);
                    flipInfos.put(user.id, new BBUserFlipInfo(server.hasLiked(user.id, me) ? 1 : 0, user.images, metres[0]));
                    // User info is stored so that getUser can return it by queue position.
                    BBBuddyRequestManager.getInstance().store(user);
                    queue.add(user.id);
                    added++;
                }
                // Posts the number added, which is 0 when every result was skipped.
                AppNotificationCenter.getInstance().flipEvents.getResultSignal().post(added);
            }
        }, ServerStub.getInstance().getLatency());
    }
}
