package com.zalsabex.ui.view.buzz.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.toolbox.NetworkImageView;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.manager.NetworkImageManager;
import com.btalk.model.BuzzDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture of a post, by its index among the post's media.
 */
public class BBBuzzImageBrowserSimpleActivity extends Activity
{
    public static void start(Context context, String itemId, int index)
    {
        context.startActivity(new Intent(context, BBBuzzImageBrowserSimpleActivity.class)
                .putExtra("item_id", itemId).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NetworkImageView image = new NetworkImageView(this);
        setContentView(image);
        List<BBDailyMediaInfo> media = new ArrayList<BBDailyMediaInfo>(
                BuzzDataModel.getInstance().getItem(getIntent().getStringExtra("item_id")).getReadonlyMediaList());
        image.setImageUrl(media.get(getIntent().getIntExtra("index", 0)).getFileId(), NetworkImageManager.getInstance().getImageLoader());
    }
}
