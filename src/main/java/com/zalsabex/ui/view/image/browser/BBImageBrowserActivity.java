/*
 * Opens an image on its own screen. start passes only the full-size path to the activity, which
 * shows a loading view and has the remote loader fill it.
 */
package com.zalsabex.ui.view.image.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.btalk.image.BBImageLoadingView;
import com.btalk.manager.download.RemoteImageLoader;

public class BBImageBrowserActivity extends Activity
{
    public static void start(Activity activity, String sessionId, String fullPath, String thumbnailPath, String orientation, long messageId, int timestamp)
    {
        // Only fullPath travels in the intent, under the key "full"; the other arguments are not
        // passed on.
        activity.startActivity(new Intent(activity, BBImageBrowserActivity.class).putExtra("full", fullPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BBImageLoadingView view = new BBImageLoadingView(this);
        view.showLoading();
        setContentView(view);
        // showLoading runs first, so the view is already in its loading state when placed; a
        // missing extra hands loadInto a null path.
        RemoteImageLoader.loadInto(getIntent().getStringExtra("full"), view);
    }
}
