package com.btalk.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.btalk.util.ResourceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes image files by name in the app's private files folder.
 */
public final class AppDataManager
{
    private static final AppDataManager instance = new AppDataManager();

    public static AppDataManager getInstance()
    {
        return instance;
    }

    public String getImagePath(String name)
    {
        return new File(ResourceHelper.getContext().getFilesDir(), name).getPath();
    }

    public String getThumbnailPath(String name)
    {
        // Same path as getImagePath, so a thumbnail and an image with the same name are one file.
        return getImagePath(name);
    }

    public Bitmap loadBitmap(String name)
    {
        // decodeFile gives null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(getImagePath(name));
    }

    public static boolean fileExists(String path)
    {
        return new File(path).isFile();
    }

    public boolean saveFile(String name, byte[] data)
    {
        // Null data writes nothing and reports false; an IO failure also gives false, and the
        // stream is closed either way.
        if (data == null)
            return false;
        try (FileOutputStream out = new FileOutputStream(getImagePath(name)))
        {
            out.write(data);
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
