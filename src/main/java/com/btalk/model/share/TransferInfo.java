/*
 * Wraps a JSON object parsed from a transfer string and reads fields by key; missing keys read as
 * empty strings or 0.
 */
package com.btalk.model.share;

import com.btalk.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferInfo
{
    private JSONObject json = new JSONObject();

    public void fromTransferString(String text)
    {
        try
        {
            json = new JSONObject(text);
        }
        catch (JSONException e)
        {
            // A parse failure is logged and the previous JSON, empty at first, stays in place.
            AppLog.logException(e);
        }
    }

    protected final String get(String key)
    {
        return json.optString(key);
    }

    protected final int getInt(String key)
    {
        return json.optInt(key);
    }

    public String getTitle()
    {
        return get("title");
    }

    public String getDescription()
    {
        return get("description");
    }

    public String getUrl()
    {
        return get("url");
    }

    public String getImageUrl()
    {
        return get("image");
    }
}
