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

    /** The message goes out: its status (sending) is told, then the server answers. */
    public void send(BBChatMsgInfo msg)
    {
        AppNotificationCenter.getInstance().messageStatusEvent().post(new ServerPacket(msg.sessionId, msg.id, msg.status));
        ChatServerStub.getInstance().send(msg);
    }

    /** Puts the named file of the app's files on the server, if there is one. */
    public void upload(String name)
    {
        if (name == null || !AppDataManager.fileExists(AppDataManager.getInstance().getImagePath(name)))
            return;
        try
        {
            ChatServerStub.getInstance().putFile(name, Files.readAllBytes(new File(AppDataManager.getInstance().getImagePath(name)).toPath()));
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

    /** The club and the page of messages before the oldest one held. */
    public void loadHistory(final ChatSession session)
    {
        String before = session.messages.isEmpty() ? null : session.messages.get(0).id;
        final ChatServerStub.Club club = ChatServerStub.getInstance().getClub(session.getId());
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
                    session.members.clear();
                    for (long id : club.members)
                        session.members.put(id, userName(id));
                }
                session.messages.addAll(0, page);
                session.hasMore = page.size() == PAGE_SIZE;
                ChatSessionNotifier.getInstance().sessionUpdatedEvent().post(new ServerPacket(session.getId(), null, page.size()));
            }
        });
    }

    static String userName(long id)
    {
        ServerStub.User user = ServerStub.getInstance().getUser((int) id);
        return user == null ? String.valueOf(id) : user.name;
    }

    @Override
    public void onPush(final String kind, final long clubId, final BBChatMsgInfo msg, final long value)
    {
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
        ChatSession session = ChatSessionManager.getInstance().getSession(clubId);
        AppNotificationCenter center = AppNotificationCenter.getInstance();
        BBChatMsgInfo held = msg == null ? null : session.find(msg.id);
        ServerPacket packet = new ServerPacket(clubId, msg == null ? null : msg.id, value);
        EventSignal signal;
        switch (kind)
        {
            case "arrived":
                session.messages.add(msg);
                signal = center.messageArrivedEvent();
                if (msg.type == BBChatMsgInfo.TYPE_VOICE || msg.type == BBChatMsgInfo.TYPE_STICKER)
                    download(msg.thumbnail, packet, msg.type == BBChatMsgInfo.TYPE_VOICE ? center.voiceDownloadEvent() : center.stickerEvent());
                break;
            case "sent":
            case "failed":
            case "read":
                if (held != null)
                    held.status = (int) value;
                signal = kind.equals("sent") ? center.messageSentEvent() : kind.equals("failed") ? center.messageFailedEvent() : center.messageReadEvent();
                break;
            case "vote":
            case "location":
            case "whisper_opened":
                if (held != null)
                    held.text = msg.text;
                signal = kind.equals("vote") ? center.voteUpdateEvent() : kind.equals("location") ? center.locationEvent() : center.whisperOpenedEvent();
                break;
            case "cleared":
                session.messages.clear();
                signal = ChatSessionNotifier.getInstance().sessionClearedEvent();
                break;
            case "typing":
                signal = center.typingEvent();
                break;
            case "buddy":
                ChatSessionManager.getInstance().renameMember(value, userName(value));
                signal = BBContactNotifier.getInstance().getContactSignal();
                break;
            default:
                session.messages.remove(held);
                signal = kind.equals("deleted") ? center.messageDeletedEvent() : kind.equals("recalled") ? center.messageRecalledEvent() : center.whisperExpiredEvent();
                break;
        }
        signal.post(packet);
    }

    /** Stores a message's file from the server, then tells that it is there. */
    private static void download(String name, ServerPacket packet, EventSignal done)
    {
        if (AppDataManager.getInstance().saveFile(name, ChatServerStub.getInstance().getFile(name)))
            done.post(packet);
    }
}
