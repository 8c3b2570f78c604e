/*
 * Text view for a voice note. setVoiceInfo stores the audio path and shows the length through a
 * formatted label, and a click plays the stored path through the chat sound manager.
 */
package com.zalsabex.ui.view.buzz.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.btalk.manager.ChatSoundManager;
import com.btalk.util.ResourceHelper;

public class BBVoiceNoteView extends TextView implements View.OnClickListener
{
    private String path;

    public BBVoiceNoteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void reset()
    {
        path = null;
    }

    public void setVoiceInfo(String path, int length)
    {
        this.path = path;
        setText(ResourceHelper.formatString(R.string.label_voice_note, length));
    }

    @Override
    public void onClick(View view)
    {
        ChatSoundManager.getInstance().play(path);
    }
}
