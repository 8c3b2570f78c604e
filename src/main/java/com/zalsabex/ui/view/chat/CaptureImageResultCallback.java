/*
 * After the camera returns, reads the captured photo's orientation from the media store at the uri
 * that MenuCallback saved before launching the camera, then loads that image into the chat view
 * with it. MenuCallback must therefore have set captureUri before this runs.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.btalk.ui.base.ActivityResultCallback;

final class CaptureImageResultCallback implements ActivityResultCallback
{
    final BTChatView view;

    CaptureImageResultCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
            return;
        // Stays "0" when the query gives no cursor or no row.
        String orientation = "0";
        // try-with-resources closes the cursor even if reading it throws.
        try (Cursor cursor = view.getContext().getContentResolver().query(view.menuCallback.captureUri,
                new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null))
        {
            if (cursor != null && cursor.moveToFirst())
                orientation = cursor.getString(0);
        }
        view.loadImage(view.menuCallback.captureUri, orientation);
    }
}
