package com.btalk.manager.notification;

import com.btalk.event.EventSignal;

/**
 * The app's events; each is posted where its data changes.
 */
public final class AppNotificationCenter
{
    private static final AppNotificationCenter instance = new AppNotificationCenter();

    public static AppNotificationCenter getInstance()
    {
        return instance;
    }

    public final RequestEvents flipEvents = new RequestEvents();
    private final EventSignal presence = new EventSignal();

    public EventSignal getPresenceEvent()
    {
        return presence;
    }

    // chat events
    private final EventSignal messageSent = new EventSignal();
    private final EventSignal messageFailed = new EventSignal();
    private final EventSignal messageArrived = new EventSignal();
    private final EventSignal messageStatus = new EventSignal();
    private final EventSignal messageDeleted = new EventSignal();
    private final EventSignal flake = new EventSignal();
    private final EventSignal typing = new EventSignal();
    private final EventSignal voiceDownload = new EventSignal();
    private final EventSignal imageDownload = new EventSignal();
    private final EventSignal voteUpdate = new EventSignal();
    private final EventSignal messageRead = new EventSignal();
    private final EventSignal whisperOpened = new EventSignal();
    private final EventSignal whisperExpired = new EventSignal();
    private final EventSignal location = new EventSignal();
    private final EventSignal sticker = new EventSignal();
    private final EventSignal messageRecalled = new EventSignal();

    public EventSignal messageSentEvent()
    {
        return messageSent;
    }

    public EventSignal messageFailedEvent()
    {
        return messageFailed;
    }

    public EventSignal messageArrivedEvent()
    {
        return messageArrived;
    }

    public EventSignal messageStatusEvent()
    {
        return messageStatus;
    }

    public EventSignal messageDeletedEvent()
    {
        return messageDeleted;
    }

    public EventSignal flakeEvent()
    {
        return flake;
    }

    public EventSignal typingEvent()
    {
        return typing;
    }

    public EventSignal voiceDownloadEvent()
    {
        return voiceDownload;
    }

    public EventSignal imageDownloadEvent()
    {
        return imageDownload;
    }

    public EventSignal voteUpdateEvent()
    {
        return voteUpdate;
    }

    public EventSignal messageReadEvent()
    {
        return messageRead;
    }

    public EventSignal whisperOpenedEvent()
    {
        return whisperOpened;
    }

    public EventSignal whisperExpiredEvent()
    {
        return whisperExpired;
    }

    public EventSignal locationEvent()
    {
        return location;
    }

    public EventSignal stickerEvent()
    {
        return sticker;
    }

    public EventSignal messageRecalledEvent()
    {
        return messageRecalled;
    }
}
