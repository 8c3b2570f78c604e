package com.btalk.net;

/**
 * What a chat event carries: the chat, the message concerned (if any) and a value (a status, or a
 * user id).
 */
public final class ServerPacket
{
    public final long sessionId;
    public final String msgId;
    public final long value;

    public ServerPacket(long sessionId, String msgId, long value)
    {
        this.sessionId = sessionId;
        this.msgId = msgId;
        this.value = value;
    }
}
