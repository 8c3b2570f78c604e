/*
 * Base confirm-dialog callback for forwarding a held item into the chat. By default it treats the
 * item as a stored chat message and sends its type, text and thumbnail as media.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.chat.discussion.BTGroupChatView;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.ui.control.ConfirmDialogCallback;

class ForwardMessageCallback implements ConfirmDialogCallback
{
    final BTChatView view;
    final Object item;

    ForwardMessageCallback(BTChatView view, Object item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onEvent(Object data)
    {
        final BBChatMsgInfo msg = (BBChatMsgInfo) item;
        ((BTGroupChatView) view).sendMedia(msg.type, msg.text, msg.thumbnail, false);
    }
}
