/*
 * Central place for app-wide signals: a presence signal, a pair of request signals for flips, and
 * chat signals looked up by name in one shared registry. Each named accessor is just chatEvent
 * with a fixed key, so it and a direct chatEvent call with that key are interchangeable.
 */
package com.btalk.manager.notification;

import com.btalk.event.EventRegistry;
import com.btalk.event.EventSignal;

public final class AppNotificationCenter
{
    private static final AppNotificationCenter instance = new AppNotificationCenter();

    public static AppNotificationCenter getInstance()
    {
        return instance;
    }

    /**
     * Exposes result and error signals for flip requests.
     */
    public final RequestEvents flipEvents = new RequestEvents();
    private final EventSignal presence = new EventSignal();

    public EventSignal getPresenceEvent()
    {
        return presence;
    }

    private final EventRegistry chat = new EventRegistry();

    /**
     * ChatSessionNotifier also draws its session signals from this registry under the keys active,
     * cleared and updated, so new keys must not reuse those or the ones below.
     */
    public EventSignal chatEvent(String kind)
    {
        return chat.get(kind);
    }

    public EventSignal messageSentEvent()
    {
        return chatEvent("sent");
    }

    public EventSignal messageFailedEvent()
    {
        return chatEvent("failed");
    }

    public EventSignal messageArrivedEvent()
    {
        return chatEvent("arrived");
    }

    public EventSignal messageStatusEvent()
    {
        return chatEvent("status");
    }

    public EventSignal messageDeletedEvent()
    {
        return chatEvent("deleted");
    }

    public EventSignal flakeEvent()
    {
        return chatEvent("flake");
    }

    public EventSignal typingEvent()
    {
        return chatEvent("typing");
    }

    public EventSignal voiceDownloadEvent()
    {
        return chatEvent("voice");
    }

    /**
     * RemoteImageLoader posts here after caching a downloaded image.
     */
    public EventSignal imageDownloadEvent()
    {
        return chatEvent("image");
    }

    public EventSignal voteUpdateEvent()
    {
        return chatEvent("vote");
    }

    public EventSignal messageReadEvent()
    {
        return chatEvent("read");
    }

    public EventSignal whisperOpenedEvent()
    {
        return chatEvent("whisper_opened");
    }

    public EventSignal whisperExpiredEvent()
    {
        return chatEvent("whisper_expired");
    }

    public EventSignal locationEvent()
    {
        return chatEvent("location");
    }

    public EventSignal stickerEvent()
    {
        return chatEvent("sticker");
    }

    public EventSignal messageRecalledEvent()
    {
        return chatEvent("recalled");
    }
}
