/*
 * Copies a picked image or GIF into app storage under a fresh random name, writes a JPEG thumbnail
 * at most 200 pixels on its longer side, and hands the result to the callback as a chat image
 * item.
 */
package com.btalk.manager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.btalk.data.ChatImageItem;
import com.btalk.event.ChatEventObserver;
import com.btalk.util.AppLog;
import com.btalk.util.ResourceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.UUID;

public final class GalleryImageLoader
{
    public static void loadImage(Uri uri, boolean whisper, ChatEventObserver callback)
    {
        load(uri, whisper, ".jpg", callback);
    }

    public static void loadGif(Uri uri, boolean whisper, ChatEventObserver callback)
    {
        load(uri, whisper, ".gif", callback);
    }

    private static void load(Uri uri, boolean whisper, String ending, ChatEventObserver callback)
    {
        String name = UUID.randomUUID() + ending;
        // The thumbnail name extends the full name, so a name ending .jpg gives a thumbnail ending
        // .jpg_t.jpg.
        String thumbnail = name + "_t.jpg";
        File file = new File(AppDataManager.getInstance().getImagePath(name));
        try (InputStream in = ResourceHelper.getContext().getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(AppDataManager.getInstance().getThumbnailPath(thumbnail)))
        {
            Files.copy(in, file.toPath());
            Bitmap image = AppDataManager.getInstance().loadBitmap(name);
            // The scale only ever shrinks: a 1000x500 image gets scale 0.2 and becomes 200x100,
            // while a 150x100 one keeps scale 1.
            float scale = Math.min(1f, 200f / Math.max(image.getWidth(), image.getHeight()));
            Bitmap.createScaledBitmap(image, (int) Math.ceil(image.getWidth() * scale), (int) Math.ceil(image.getHeight() * scale), true)
                    .compress(Bitmap.CompressFormat.JPEG, 80, out);
            callback.onEvent(new ChatImageItem(name, thumbnail, "0", (int) file.length(), whisper, 0, 0));
        }
        catch (IOException e)
        {
            // On any read or write failure the callback is not called, so the caller gets no item.
            AppLog.e("image %s not loaded: %s", uri, e);
        }
    }
}
