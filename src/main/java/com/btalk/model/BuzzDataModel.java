/*
 * Keeps client-side copies of feed posts fetched from BuzzServerStub and passes user actions to
 * it. The model registers itself as the server's push listener; each push refreshes the named post
 * before being re-broadcast through EventDispatcher. Fetching rebuilds an item's user, mentions
 * and comments, and updates BBBuddyRequestManager when a referenced user's name or avatar changed.
 * Comment, report, rate and ban call the server, then post an event without checking a result.
 */
package com.btalk.model;

import com.btalk.bean.BBDailyLifeItemInfo;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.bean.BBUserInfo;
import com.btalk.event.ChatEventObserver;
import com.btalk.event.EventSignal;
import com.btalk.event.action.ActionEventBus;
import com.btalk.event.bus.EventDispatcher;
import com.btalk.manager.AccountManager;
import com.btalk.manager.BBBuddyRequestManager;
import com.btalk.manager.notification.DataNotificationCenter;
import com.btalk.stub.BuzzServerStub;
import com.btalk.stub.ServerStub;

import java.util.HashMap;
import java.util.Map;

public final class BuzzDataModel implements ChatEventObserver
{
    private static final BuzzDataModel instance = new BuzzDataModel();
    /**
     * Items by post id; an entry lives until a fetch finds its post gone.
     */
    private final Map<String, BBDailyLifeItemInfo> items = new HashMap<String, BBDailyLifeItemInfo>();
    private final BuzzServerStub server = BuzzServerStub.getInstance();

    private BuzzDataModel()
    {
        server.setListener(this);
    }

    public static BuzzDataModel getInstance()
    {
        return instance;
    }

    public BBDailyLifeItemInfo getItem(String itemId)
    {
        return items.get(itemId);
    }

    public void loadItem(String itemId, ChatEventObserver callback)
    {
        // A fresh signal per call, so only this callback hears the answer; the fetch runs on the
        // calling thread before the post.
        EventSignal answer = new EventSignal();
        answer.register(callback);
        answer.post(fetch(itemId));
    }

    @Override
    public void onEvent(Object push)
    {
        // A push is a string array: element 0 is the event name to re-post, element 1 the post id.
        String[] event = (String[]) push;
        fetch(event[1]);
        EventDispatcher.getInstance().post(event[0], event[1]);
    }

    /** A post's media never change. */
    private BBDailyLifeItemInfo fetch(String itemId)
    {
        BuzzServerStub.Post post = server.getPost(itemId);
        if (post == null)
            return items.remove(itemId);
        BBDailyLifeItemInfo item = items.get(itemId);
        if (item == null)
        {
            items.put(itemId, item = new BBDailyLifeItemInfo(itemId));
            for (String[] media : post.media)
                item.media.add(new BBDailyMediaInfo(item, media[0], media[1], media[2], media[3]));
        }
        item.userId = post.userId;
        item.userInfo = user(post.userId);
        item.memo = post.memo;
        item.timeStamp = post.time;
        item.itemType = post.type;
        item.itemState = post.state;
        item.shareMode = post.shareMode;
        item.voiceLength = post.voiceLength;
        item.fromClub = post.club;
        item.fromPublicAccount = post.publicAccount;
        item.locationInfo.address = post.address;
        // Mentions and comments are rebuilt from scratch on each fetch, so removed ones disappear.
        item.mentionUserIds.clear();
        for (int userId : post.mentions)
            item.mentionUserIds.add(user(userId).getUserId());
        item.comments.clear();
        for (Object[] comment : post.comments.values())
            item.comments.add(user((Integer) comment[0]).getDisplayName() + ": " + comment[1]);
        return item;
    }

    private BBUserInfo user(int userId)
    {
        BBUserInfo info = BBBuddyRequestManager.getInstance().getUserInfo(userId);
        ServerStub.User user = ServerStub.getInstance().getUser(userId);
        // Stores the server's copy when the name or the avatar differs from the cached info.
        if (user != null && !(user.name.equals(info.getDisplayName()) && user.avatarId == info.getAvatar()))
        {
            // A change event is posted only for users whose cached info already had a version
            // above 0.
            if (info.getVersion() > 0)
                DataNotificationCenter.getInstance().userEvents.getDataChangeEvent().post(userId);
            BBBuddyRequestManager.getInstance().store(user);
        }
        return info;
    }

    private int me()
    {
        return AccountManager.getInstance().getMyUserId();
    }

    public void postComment(String itemId, String text)
    {
        server.addComment(itemId, me(), text);
        EventDispatcher.getInstance().post("on_post_comment_success", itemId);
    }

    public void deleteItem(String itemId)
    {
        server.deletePost(itemId);
    }

    public void resendItem(String itemId)
    {
        server.resend(itemId);
    }

    public void report(String itemId, int reason, String text)
    {
        server.report(itemId, me(), reason, text);
        ActionEventBus.getInstance().post("event_acked", itemId);
    }

    public void rate(String itemId, int rate)
    {
        server.rate(itemId, me(), rate);
        ActionEventBus.getInstance().post("event_acked", itemId);
    }

    public void ban(int userId)
    {
        server.ban(me(), userId);
        ActionEventBus.getInstance().post("event_acked", userId);
    }
}
