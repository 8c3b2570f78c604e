/*
 * Shows one image of a post full-screen. start packs the post id and a media index into the
 * intent. onCreate looks that post up in the shared buzz model, picks the media entry at the index
 * and loads its file id into a NetworkImageView through the shared image loader.
 */
package com.zalsabex.ui.view.buzz.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.toolbox.NetworkImageView;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.manager.NetworkImageManager;
import com.btalk.model.BuzzDataModel;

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
        Object[] media = BuzzDataModel.getInstance().getItem(getIntent().getStringExtra("item_id")).getReadonlyMediaList().toArray();
        // A missing index extra falls back to 0, the first media entry; the index must be below
        // the post's media count or the array access throws.
        image.setImageUrl(((BBDailyMediaInfo) media[getIntent().getIntExtra("index", 0)]).getFileId(), NetworkImageManager.getInstance().getImageLoader());
    }
}
