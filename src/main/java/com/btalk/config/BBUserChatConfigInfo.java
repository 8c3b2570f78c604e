package com.btalk.config;

/**
 * A chat's own settings: background ("" plain, an image name, or "name:_N" for a bundled one) and
 * the unsent draft.
 */
public final class BBUserChatConfigInfo
{
    public String background = "";
    public String draft = "";
    public boolean draftWhisper;
}
