/*
 * Stores each club chat's background, draft text and draft whisper flag in the private
 * "chat_config" shared preferences, one key per setting with the club id as suffix.
 */
package com.btalk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.btalk.util.ResourceHelper;

public final class BBSettingsConfigManager
{
    private static final BBSettingsConfigManager instance = new BBSettingsConfigManager();

    public static BBSettingsConfigManager getInstance()
    {
        return instance;
    }

    /**
     * Looked up on every call rather than kept, so it uses whatever context ResourceHelper holds
     * at that moment.
     */
    private static SharedPreferences prefs()
    {
        return ResourceHelper.getContext().getSharedPreferences("chat_config", Context.MODE_PRIVATE);
    }

    public BBUserChatConfigInfo getClubConfig(long clubId)
    {
        SharedPreferences p = prefs();
        BBUserChatConfigInfo config = new BBUserChatConfigInfo();
        // A club never saved reads back as empty strings and false, the same as a fresh
        // BBUserChatConfigInfo; club 7 uses keys bg_7, draft_7 and whisper_7.
        config.background = p.getString("bg_" + clubId, "");
        config.draft = p.getString("draft_" + clubId, "");
        config.draftWhisper = p.getBoolean("whisper_" + clubId, false);
        return config;
    }

    public void saveClubConfig(long clubId, BBUserChatConfigInfo config)
    {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getClubConfig already sees these values.
        prefs().edit().putString("bg_" + clubId, config.background).putString("draft_" + clubId, config.draft)
                .putBoolean("whisper_" + clubId, config.draftWhisper).apply();
    }
}
