/*
 * Emoji edit text that records every TextWatcher added to it, so release() can detach them all in
 * one call. Each watcher is registered with the platform and recorded. release removes each
 * recorded watcher and empties the record, so a second release does nothing.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class BTChatEditText extends BTEmojiEditText
{
    private final List<TextWatcher> watchers = new ArrayList<TextWatcher>();

    public BTChatEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher)
    {
        super.addTextChangedListener(watcher);
        watchers.add(watcher);
    }

    public void release()
    {
        for (TextWatcher watcher : watchers)
            removeTextChangedListener(watcher);
        watchers.clear();
    }
}
