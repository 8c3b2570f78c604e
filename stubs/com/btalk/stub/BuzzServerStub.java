/*
 * Stand-in for the backend's buzz service, which can't be had: an in-memory store of posts (with
 * media and comments), reports, rates, bans and games. A change to a post is pushed to the app's
 * listener as {event name, post id}, as the service notifies the app.
 */
package com.btalk.stub;

import com.btalk.event.ChatEventObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BuzzServerStub
{
    public static final class Post
    {
        public String id;
        public int userId;
        public int type;
        public String memo;
        public int time = (int) (System.currentTimeMillis() / 1000);
        /** 0 once the post was fully received. */
        public int state;
        public int shareMode = 3;
        public int voiceLength;
        public boolean club;
        public boolean publicAccount;
        public String address;
        public final List<Integer> mentions = new ArrayList<Integer>();
        /** Each: file URL, thumbnail URL, memo, sub meta tag. */
        public final List<String[]> media = new ArrayList<String[]>();
        /** Each: comment id, user id, text. */
        public final List<Object[]> comments = new ArrayList<Object[]>();
        public final Map<Integer, Integer> rates = new HashMap<Integer, Integer>();
        /** Each: "reporter/reason/text". */
        public final List<String> reports = new ArrayList<String>();
    }

    private static final BuzzServerStub instance = new BuzzServerStub();
    private final Map<String, Post> posts = new HashMap<String, Post>();
    private final Map<Integer, String> games = new HashMap<Integer, String>();
    /** Each: "user>banned user". */
    public final Set<String> bans = new HashSet<String>();
    private int commentIds;
    private ChatEventObserver listener;

    public static BuzzServerStub getInstance()
    {
        return instance;
    }

    public synchronized void reset()
    {
        posts.clear();
        games.clear();
        bans.clear();
    }

    public synchronized void setListener(ChatEventObserver listener)
    {
        this.listener = listener;
    }

    private void push(String event, String postId)
    {
        if (listener != null)
            listener.onEvent(new String[] { event, postId });
    }

    public synchronized Post addPost(String id, int userId, int type, String memo)
    {
        Post post = new Post();
        post.id = id;
        post.userId = userId;
        post.type = type;
        post.memo = memo;
        posts.put(id, post);
        return post;
    }

    public synchronized void addMedia(String postId, String url, String thumbUrl, String memo, String tag)
    {
        posts.get(postId).media.add(new String[] { url, thumbUrl, memo, tag });
    }

    public synchronized Post getPost(String id)
    {
        return posts.get(id);
    }

    public synchronized int addComment(String postId, int userId, String text)
    {
        posts.get(postId).comments.add(new Object[] { ++commentIds, userId, text });
        push("on_buzz_comment_arrival", postId);
        return commentIds;
    }

    public synchronized void deleteComment(String postId, int commentId)
    {
        for (Object[] comment : posts.get(postId).comments)
            if (comment[0].equals(commentId))
            {
                posts.get(postId).comments.remove(comment);
                push("buzz_comments_deleted", postId);
                return;
            }
    }

    public synchronized void deletePost(String id)
    {
        if (posts.remove(id) != null)
            push("buzz_posts_deleted", id);
    }

    /** The app sends a post again: it is now fully received. */
    public synchronized void resend(String id)
    {
        posts.get(id).state = 0;
    }

    public synchronized void report(String postId, int userId, int reason, String text)
    {
        posts.get(postId).reports.add(userId + "/" + reason + "/" + text);
    }

    public synchronized void rate(String postId, int userId, int rate)
    {
        posts.get(postId).rates.put(userId, rate);
    }

    public synchronized void ban(int userId, int bannedId)
    {
        bans.add(userId + ">" + bannedId);
    }

    public synchronized void addGame(int id, String name)
    {
        games.put(id, name);
    }

    public synchronized String getGame(int id)
    {
        return games.get(id);
    }
}
