/*
 * Builds an outgoing text message from the signed-in user in the sending state, with a time-based
 * id.
 */
package com.zalsabex.club.util;

import com.btalk.bean.BBChatMsgInfo;
import com.btalk.core.AccountSession;
import com.btalk.util.TimeUtils;

public final class BTCChatFactory
{
    private static int sequence;

    public BBChatMsgInfo createText(long sessionId, String text, boolean whisper)
    {
        BBChatMsgInfo msg = new BBChatMsgInfo();
        msg.fromId = AccountSession.getInstance().getUserId();
        // The id is now() times 100 plus a per-process counter modulo 100. At now 5000, with the
        // counter reaching 3, the id is "500003".
        msg.id = String.valueOf(TimeUtils.now() * 100 + (++sequence) % 100);
        msg.sessionId = sessionId;
        msg.type = BBChatMsgInfo.TYPE_TEXT;
        msg.text = text;
        msg.timestamp = (int) (TimeUtils.now() / 1000);
        msg.status = BBChatMsgInfo.STATUS_SENDING;
        msg.whisper = whisper;
        return msg;
    }
}
