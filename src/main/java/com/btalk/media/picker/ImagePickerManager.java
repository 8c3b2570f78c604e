/*
 * Opens a chooser for any image-picking app; the pick comes back to the activity's result handler
 * under REQUEST_GALLERY, which a BBBaseActionView can route by registering a callback for that
 * code.
 */
package com.btalk.media.picker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePickerManager
{
    public static final int REQUEST_GALLERY = 1041;
    private static final ImagePickerManager instance = new ImagePickerManager();

    public static ImagePickerManager getInstance()
    {
        return instance;
    }

    public void showPhotoChooser(Activity activity, String title)
    {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, title), REQUEST_GALLERY);
    }
}
