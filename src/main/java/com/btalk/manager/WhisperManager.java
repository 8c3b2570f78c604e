/*
 * Stores whisper settings, such as whether the tutorial was shown, as booleans in the private
 * preferences file named whisper.
 */
package com.btalk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.btalk.util.ResourceHelper;

public final class WhisperManager
{
    private static final WhisperManager instance = new WhisperManager();

    public static WhisperManager getInstance()
    {
        return instance;
    }

    private SharedPreferences prefs()
    {
        return ResourceHelper.getContext().getSharedPreferences("whisper", Context.MODE_PRIVATE);
    }

    public boolean isTutorialShown()
    {
        // Reads false until a value has been written.
        return _getBoolean("whisper_tutorial", false);
    }

    public void setTutorialShown(boolean shown, boolean sync)
    {
        _setBoolean("whisper_tutorial", shown);
    }

    public boolean _getBoolean(String key, boolean defaultValue)
    {
        return prefs().getBoolean(key, defaultValue);
    }

    public void _setBoolean(String key, boolean value)
    {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }
}
