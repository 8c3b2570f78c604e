package com.zalsabex.ui.view.image.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.btalk.image.BBImageLoadingView;
import com.btalk.manager.ImageCacheManager;
import com.btalk.manager.download.RemoteImageLoader;

/**
 * Shows a chat image full screen: the thumbnail at once when it is there, then the image once
 * downloaded.
 */
public class BBImageBrowserActivity extends Activity
{
    public static void start(Activity activity, String sessionId, String fullPath, String thumbnailPath, String orientation, long messageId, int timestamp)
    {
        Intent intent = new Intent(activity, BBImageBrowserActivity.class);
        intent.putExtra("full", fullPath);
        intent.putExtra("thumbnail", thumbnailPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BBImageLoadingView view = new BBImageLoadingView(this);
        view.showLoading();
        Bitmap thumbnail = ImageCacheManager.get(getIntent().getStringExtra("thumbnail"));
        if (thumbnail != null)
            view.setImageBitmap(thumbnail);
        setContentView(view);
        RemoteImageLoader.loadInto(getIntent().getStringExtra("full"), view);
    }
}
