package com.btalk.event.bus;

import com.btalk.bean.BBChatMsgInfo;

/**
 * A message made on this device, told to the chat screens.
 */
public final class LocalChatArrivedEvent
{
    public final BBChatMsgInfo msg;

    public LocalChatArrivedEvent(BBChatMsgInfo msg)
    {
        this.msg = msg;
    }
}
