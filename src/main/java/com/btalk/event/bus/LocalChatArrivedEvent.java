/*
 * Event value carrying one chat message, held by reference.
 */
package com.btalk.event.bus;

import com.btalk.bean.BBChatMsgInfo;

public final class LocalChatArrivedEvent
{
    public final BBChatMsgInfo msg;

    public LocalChatArrivedEvent(BBChatMsgInfo msg)
    {
        this.msg = msg;
    }
}
