package com.zalsabex.ui.view.buzz.control;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.btalk.manager.ChatSoundManager;
import com.btalk.util.ResourceHelper;

/**
 * A voice note with its length; a click plays it, shown as playing until it ends.
 */
public class BBVoiceNoteView extends TextView implements View.OnClickListener, MediaPlayer.OnCompletionListener
{
    private String path;
    private int length;

    public BBVoiceNoteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void reset()
    {
        path = null;
        setText("");
    }

    public void setVoiceInfo(String path, int length)
    {
        this.path = path;
        this.length = length;
        onCompletion(null);
    }

    @Override
    public void onClick(View view)
    {
        if (path != null && ChatSoundManager.getInstance().play(path, this))
            setText(ResourceHelper.formatString(R.string.label_voice_playing, length));
    }

    @Override
    public void onCompletion(MediaPlayer player)
    {
        setText(ResourceHelper.formatString(R.string.label_voice_note, length));
    }
}
