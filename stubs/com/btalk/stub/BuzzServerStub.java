/*
 * Stand-in for the backend's buzz service, which can't be had: an in-memory store of posts (with
 * media and comments), reports, rates, bans and games. A change to a post is pushed to the app's
 * listener as {event name, post id}, as the service notifies the app.
 */
package com.btalk.stub;

import com.btalk.event.ChatEventObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuzzServerStub
{
    public static final class Post
    {
        public int userId;
        public int type;
        public String memo;
        public int time = com.btalk.util.BBTimeUtil.getCurrentTime();
        public int state;
        public int shareMode = 3;
        public int voiceLength;
        public boolean club;
        public boolean publicAccount;
        public String address;
        public final List<Integer> mentions = new ArrayList<Integer>();
        /** Each: file URL, thumbnail URL, memo, sub meta tag. */
        public final List<String[]> media = new ArrayList<String[]>();
        /** Comment id: user id, text. */
        public final Map<Integer, Object[]> comments = new LinkedHashMap<Integer, Object[]>();
    }

    private static final BuzzServerStub instance = new BuzzServerStub();
    private final Map<String, Post> posts = new HashMap<String, Post>();
    private final Map<Integer, String> games = new HashMap<Integer, String>();
    /** Each: "report post user reason text", "rate post user rate" or "ban user banned user". */
    public final List<String> received = new ArrayList<String>();
    private int commentIds;
    private ChatEventObserver listener;

    public static BuzzServerStub getInstance()
    {
        return instance;
    }

    public void reset()
    {
        posts.clear();
        games.clear();
        received.clear();
    }

    public void setListener(ChatEventObserver listener)
    {
        this.listener = listener;
    }

    private void push(String event, String postId)
    {
        if (listener != null)
            listener.onEvent(new String[] { event, postId });
    }

    public Post addPost(String id, int userId, int type, String memo)
    {
        Post post = new Post();
        post.userId = userId;
        post.type = type;
        post.memo = memo;
        posts.put(id, post);
        return post;
    }

    public void addMedia(String postId, String url, String thumbUrl, String memo, String tag)
    {
        posts.get(postId).media.add(new String[] { url, thumbUrl, memo, tag });
    }

    public Post getPost(String id)
    {
        return posts.get(id);
    }

    public int addComment(String postId, int userId, String text)
    {
        posts.get(postId).comments.put(++commentIds, new Object[] { userId, text });
        push("on_buzz_comment_arrival", postId);
        return commentIds;
    }

    public void deleteComment(String postId, int commentId)
    {
        if (posts.get(postId).comments.remove(commentId) != null)
            push("buzz_comments_deleted", postId);
    }

    public void deletePost(String id)
    {
        if (posts.remove(id) != null)
            push("buzz_posts_deleted", id);
    }

    public void resend(String id)
    {
        posts.get(id).state = 0;
        push("on_post_item_success", id);
    }

    public void report(String postId, int userId, int reason, String text)
    {
        received.add("report " + postId + " " + userId + " " + reason + " " + text);
    }

    public void rate(String postId, int userId, int rate)
    {
        received.add("rate " + postId + " " + userId + " " + rate);
    }

    public void ban(int userId, int bannedId)
    {
        received.add("ban " + userId + " " + bannedId);
    }

    public void addGame(int id, String name)
    {
        games.put(id, name);
    }

    public String getGame(int id)
    {
        return games.get(id);
    }
}
