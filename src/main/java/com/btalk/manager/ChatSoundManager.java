/*
 * Keeps at most one MediaPlayer and one MediaRecorder as mutable fields of a singleton. Audio
 * fetched by URL through WebStub is written to a cache file named after the URL's hash and opened
 * from there, either to play it or only to read its length. Starting a recording first cancels any
 * current one. stopRecording fixes the length and returns the file name, and getRecordLength
 * reports that last length.
 */
package com.btalk.manager;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.btalk.event.ChatEventObserver;
import com.btalk.event.EventSignal;
import com.btalk.stub.WebStub;
import com.btalk.util.AppLog;
import com.btalk.util.ResourceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Voice notes: recorded from the microphone into the app's files, or downloaded into the cache
 * folder; played with MediaPlayer, one at a time.
 */
public final class ChatSoundManager
{
    private static final ChatSoundManager instance = new ChatSoundManager();
    private MediaPlayer player;
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;
    private int recordLength;

    public static ChatSoundManager getInstance()
    {
        return instance;
    }

    /**
     * Passing false releases and forgets the current player; passing true does nothing.
     */
    public void setActive(boolean active)
    {
        if (!active && player != null)
        {
            player.release();
            player = null;
        }
    }

    public void play(String url)
    {
        // Releases any player already open, so only one exists at a time.
        setActive(false);
        player = open(url);
        if (player != null)
            player.start();
    }

    /** The callback gets the note's length in whole seconds, 0 when it can't be had, on the UI loop. */
    public void loadVoice(String url, ChatEventObserver callback)
    {
        MediaPlayer note = open(url);
        EventSignal answer = new EventSignal();
        answer.register(callback);
        // Rounds the duration up to whole seconds: 2001 ms gives 3 and 2000 ms gives 2.
        // EventSignal delivers the value later on the main loop, not during this call.
        answer.post(note == null ? 0 : (note.getDuration() + 999) / 1000);
        // The player was opened only to read its duration, so it is released at once.
        if (note != null)
            note.release();
    }

    public void startRecording()
    {
        cancelRecording();
        try
        {
            // createTempFile picks a fresh name with prefix voice and suffix .amr in the files
            // folder, so recordings don't overwrite each other.
            recordFile = File.createTempFile("voice", ".amr", ResourceHelper.getContext().getFilesDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getPath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        }
        catch (IOException | RuntimeException e)
        {
            AppLog.logException(e);
            // Clearing the recorder makes stopRecording return null, so a failed start looks like
            // no recording.
            recorder = null;
        }
    }

    /** Ends the recording: its file's name, or null when nothing was recorded. */
    public String stopRecording()
    {
        if (recorder == null)
            return null;
        // Rounds elapsed time to the nearest second: 2499 ms gives 2 and 2500 ms gives 3.
        recordLength = (int) ((SystemClock.elapsedRealtime() - recordStart + 500) / 1000);
        recorder.stop();
        recorder.release();
        recorder = null;
        return recordFile.getName();
    }

    public void cancelRecording()
    {
        // Stopping first closes the file and sets recordLength; the file is deleted only when a
        // recording was active.
        if (stopRecording() != null)
            recordFile.delete();
    }

    public int getRecordLength()
    {
        return recordLength;
    }

    private MediaPlayer open(String url)
    {
        byte[] data = WebStub.getInstance().get(url);
        // When WebStub returns no data, no player is made, and play and loadVoice treat null as
        // nothing to play or a length of 0.
        if (data == null)
            return null;
        try
        {
            // The same URL always maps to the same cache file, so fetching it again overwrites
            // that file.
            File file = new File(ResourceHelper.getContext().getCacheDir(), Integer.toHexString(url.hashCode()));
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            MediaPlayer note = new MediaPlayer();
            note.setDataSource(file.getPath());
            note.prepare();
            return note;
        }
        catch (IOException e)
        {
            AppLog.logException(e);
            return null;
        }
    }
}
