package com.zalsabex.ui.view.chat.share;

/**
 * What the chat picked in a SendToChatSelector receives.
 */
public enum SelectMode
{
    SEND_TO_CHAT
}
