package com.btalk.bean;

/**
 * For an image message, text is the image's file name and thumbnail that of its thumbnail; a
 * voice note or sticker names its file in thumbnail.
 */
public final class BBChatMsgInfo
{
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_CONTACT = 3;
    public static final int TYPE_VOTE = 4;
    public static final int TYPE_LOCATION = 5;
    public static final int TYPE_STICKER = 6;
    public static final int TYPE_CHECKIN = 20;
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_SENT = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_READ = 3;

    public String id;
    public long sessionId;
    public long fromId;
    public int type;
    public String text;
    public String thumbnail;
    public int timestamp;
    public int status;
    public boolean whisper;

    public BBChatMsgInfo copy()
    {
        BBChatMsgInfo m = new BBChatMsgInfo();
        m.id = id;
        m.sessionId = sessionId;
        m.fromId = fromId;
        m.type = type;
        m.text = text;
        m.thumbnail = thumbnail;
        m.timestamp = timestamp;
        m.status = status;
        m.whisper = whisper;
        return m;
    }
}
