/*
 * Selection modes for sharing; SEND_TO_CHAT is its single value.
 */
package com.zalsabex.ui.view.chat.share;

public enum SelectMode
{
    SEND_TO_CHAT
}
