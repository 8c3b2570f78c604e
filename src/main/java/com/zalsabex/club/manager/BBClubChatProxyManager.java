/*
 * The constructor registers the singleton as the chat server stub's listener, so pushes start
 * reaching it on the first getInstance. Stub calls in send, upload, markRead and loadHistory run
 * on the caller's thread. Every change to a session is posted to BBUILoop, so sessions change only
 * there. Each path ends by posting a ServerPacket of session id, message id and a number on a
 * signal.
 */
package com.zalsabex.club.manager;

import com.btalk.bean.BBChatMsgInfo;
import com.btalk.event.EventSignal;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.AppDataManager;
import com.btalk.manager.event.BBContactNotifier;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.manager.notification.ChatSessionNotifier;
import com.btalk.net.ServerPacket;
import com.btalk.session.ChatSession;
import com.btalk.session.ChatSessionManager;
import com.btalk.stub.ChatServerStub;
import com.btalk.stub.ServerStub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The club chats' link to the server: requests go to it, and its answers and pushes update the
 * chat sessions on the UI loop, then post the event that tells the screens.
 */
public final class BBClubChatProxyManager implements ChatServerStub.Listener
{
    /**
     * History page size; a full page is taken to mean that older messages may remain.
     */
    static final int PAGE_SIZE = 10;
    private static final BBClubChatProxyManager instance = new BBClubChatProxyManager();

    private BBClubChatProxyManager()
    {
        ChatServerStub.getInstance().setListener(this);
    }

    public static BBClubChatProxyManager getInstance()
    {
        return instance;
    }

    public void send(BBChatMsgInfo msg)
    {
        // The status event is posted before the stub send, so listeners see the message's current
        // status first.
        AppNotificationCenter.getInstance().messageStatusEvent().post(new ServerPacket(msg.sessionId, msg.id, msg.status));
        ChatServerStub.getInstance().send(msg);
    }

    public void upload(String name)
    {
        // A null name uploads nothing. A path that is not a regular file is skipped without error,
        // and a read failure is only logged.
        if (name == null)
            return;
        File file = new File(AppDataManager.getInstance().getImagePath(name));
        try
        {
            if (file.isFile())
                ChatServerStub.getInstance().putFile(name, Files.readAllBytes(file.toPath()));
        }
        catch (IOException e)
        {
            com.btalk.util.AppLog.e("%s not uploaded: %s", name, e);
        }
    }

    public void markRead(long clubId)
    {
        ChatServerStub.getInstance().read(clubId, com.btalk.core.AccountSession.getInstance().getUserId());
    }

    public void loadHistory(final ChatSession session)
    {
        // The oldest held message, at index 0, is the cursor for the next older page; an empty
        // session passes null.
        String before = session.messages.isEmpty() ? null : session.messages.get(0).id;
        final ChatServerStub.Club club = ChatServerStub.getInstance().getClub(session.getId());
        // Club details and the page are fetched on the calling thread; only applying them is
        // deferred to the UI loop.
        final List<BBChatMsgInfo> page = ChatServerStub.getInstance().history(session.getId(), before, PAGE_SIZE);
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (club != null)
                {
                    session.title = club.name;
                    session.ownerId = club.ownerId;
                    // Members are rebuilt, not merged, so anyone missing from the server's list
                    // drops out. Names come from userName.
                    session.members.clear();
                    for (long id : club.members)
                        session.members.put(id, userName(id));
                }
                // The page is walked from its end, inserting each message at index 0, so its order
                // is kept ahead of older messages. For a page [a,b] with [c] held, b goes in first
                // and then a, giving [a,b,c]. Ids already held are skipped.
                for (int i = page.size() - 1; i >= 0; i--)
                {
                    if (session.find(page.get(i).id) == null)
                        session.messages.add(0, page.get(i));
                }
                // A page of exactly PAGE_SIZE, 10, leaves hasMore true; 7 sets it false.
                session.hasMore = page.size() == PAGE_SIZE;
                // The packet's number is the page size, 0 when nothing older came.
                ChatSessionNotifier.getInstance().sessionUpdatedEvent().post(new ServerPacket(session.getId(), null, page.size()));
            }
        });
    }

    static String userName(long id)
    {
        // The long id is narrowed to int for the lookup. An unknown user falls back to the id as
        // text, so 42 gives "42".
        ServerStub.User user = ServerStub.getInstance().getUser((int) id);
        return user == null ? String.valueOf(id) : user.name;
    }

    @Override
    public void onPush(final String kind, final long clubId, final BBChatMsgInfo msg, final long value)
    {
        // Pushes are re-posted to the UI loop so that apply mutates sessions there, as
        // loadHistory's changes do.
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                apply(kind, clubId, msg, value);
            }
        });
    }

    void apply(String kind, long clubId, BBChatMsgInfo msg, long value)
    {
        // a profile change names no club: no session is made for it
        ChatSession session = "buddy".equals(kind) ? null : ChatSessionManager.getInstance().getSession(clubId);
        AppNotificationCenter center = AppNotificationCenter.getInstance();
        // held is the session's own copy of the pushed message, found by id, or null when it is
        // not held or no message came.
        BBChatMsgInfo held = msg == null ? null : session.find(msg.id);
        ServerPacket packet = new ServerPacket(clubId, msg == null ? null : msg.id, value);
        // The signal defaults to the chat event for this kind; only "buddy" swaps it for the
        // contact signal.
        EventSignal signal = center.chatEvent(kind);
        switch (kind)
        {
            case "arrived":
                session.messages.add(msg);
                // Voice and sticker messages also fetch their thumbnail. On a successful save the
                // same packet goes to the "voice" or "sticker" event, before the kind's own post
                // below.
                if (msg.type == BBChatMsgInfo.TYPE_VOICE || msg.type == BBChatMsgInfo.TYPE_STICKER)
                    download(msg.thumbnail, packet, center.chatEvent(msg.type == BBChatMsgInfo.TYPE_VOICE ? "voice" : "sticker"));
                break;
            case "cleared":
                session.messages.clear();
                break;
            case "buddy":
                // A profile change refreshes the name in every session whose members include that
                // user id, which is carried in value.
                for (ChatSession s : ChatSessionManager.getInstance().getSessions())
                {
                    if (s.members.containsKey(value))
                        s.members.put(value, userName(value));
                }
                signal = BBContactNotifier.getInstance().getContactSignal();
                break;
            case "deleted":
            case "recalled":
            case "whisper_expired":
                // When held is null because the message was not found, the list is left unchanged.
                session.messages.remove(held);
                break;
            default:
                // a new status or text: the server's copy replaces the one held
                if (held != null)
                    session.messages.set(session.messages.indexOf(held), msg);
                break;
        }
        // Every kind, including unmatched ones, ends with exactly one post of the packet on its
        // signal.
        signal.post(packet);
    }

    private static void download(String name, ServerPacket packet, EventSignal done)
    {
        // The file is fetched synchronously, and done fires only when the save reports success.
        if (AppDataManager.getInstance().saveFile(name, ChatServerStub.getInstance().getFile(name)))
            done.post(packet);
    }
}
