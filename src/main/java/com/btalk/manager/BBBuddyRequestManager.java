/*
 * Keeps one BBUserInfo per user id and fills it from ServerStub on simulated network requests.
 * Each request posts a task to the main loop after the stub's latency. The task turns server users
 * into cached infos, stores each avatar as a thumbnail in BBImageCacheManager, and then calls
 * back. The singleton, and with it the cache, is rebuilt whenever ResourceHelper's context
 * changes.
 */
package com.btalk.manager;

import android.content.Context;

import com.btalk.bean.BBUserInfo;
import com.btalk.core.AccountSession;
import com.btalk.event.ChatEventObserver;
import com.btalk.event.bus.EventDispatcher;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.event.BBContactNotifier;
import com.btalk.stub.ServerStub;
import com.btalk.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BBBuddyRequestManager
{
    private static BBBuddyRequestManager instance;
    private final Context context = ResourceHelper.getContext();
    private final Map<Integer, BBUserInfo> infos = new HashMap<Integer, BBUserInfo>();

    public static synchronized BBBuddyRequestManager getInstance()
    {
        // The identity check on the context drops the old cache once a new context appears, so
        // infos made under one context are not carried into the next.
        if (instance == null || instance.context != ResourceHelper.getContext())
            instance = new BBBuddyRequestManager();
        return instance;
    }

    /**
     * Returns the same object for an id every time, creating an empty one at version 0 on first
     * request, so holders of it see later updates.
     */
    public synchronized BBUserInfo getUserInfo(int userId)
    {
        BBUserInfo info = infos.get(userId);
        if (info == null)
        {
            info = new BBUserInfo(userId);
            infos.put(userId, info);
        }
        return info;
    }

    /**
     * Updating the shared info in place bumps its version. The avatar bytes go in as a thumbnail,
     * and absent bytes mark that avatar as missing.
     */
    public BBUserInfo store(ServerStub.User user)
    {
        BBUserInfo info = getUserInfo(user.id);
        info.update(user.name, user.gender, user.birthday, user.avatarId);
        BBImageCacheManager.getInstance().putThumbnail(user.avatarId, ServerStub.getInstance().getAvatar(user.avatarId));
        return info;
    }

    public void requestBuddies(final ChatEventObserver callback)
    {
        BBUILoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                List<BBUserInfo> buddies = new ArrayList<BBUserInfo>();
                for (ServerStub.User user : ServerStub.getInstance().getUsers())
                {
                    // Skips the signed-in user, comparing the int id with the long session id.
                    if (user.id != AccountSession.getInstance().getUserId())
                        buddies.add(store(user));
                }
                // Runs on the main looper, so the callback receives a List of BBUserInfo there.
                callback.onEvent(buddies);
            }
        }, ServerStub.getInstance().getLatency());
    }

    public void requestUserInfo(final int userId, final ChatEventObserver callback)
    {
        BBUILoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ServerStub.User user = ServerStub.getInstance().getUser(userId);
                if (user == null)
                {
                    // An unknown id posts that id on request_user_error and returns without
                    // calling the callback.
                    EventDispatcher.getInstance().post("request_user_error", userId);
                    return;
                }
                callback.onEvent(store(user));
                // The contact signal is posted after the callback, with the user id as its value.
                BBContactNotifier.getInstance().getContactSignal().post(userId);
            }
        }, ServerStub.getInstance().getLatency());
    }
}
