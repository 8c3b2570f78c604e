package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailView;
import com.btalk.bean.BBDailyLifeItemInfo;
import com.btalk.event.ChatEventObserver;
import com.btalk.model.BuzzDataModel;
import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.BBBaseActivity;

/**
 * A post's detail, opened once the post has come from the server.
 */
public class BTClubBuzzDetailActivity extends BBBaseActivity
{
    public static void showPost(final Context context, final String buzzId)
    {
        BuzzDataModel.getInstance().loadItem(buzzId, new ChatEventObserver()
        {
            @Override
            public void onEvent(Object item)
            {
                if (item != null)
                    context.startActivity(new Intent(context, BTClubBuzzDetailActivity.class).putExtra("buzz_id", buzzId));
            }
        });
    }

    @Override
    protected BBBaseActionView _createView()
    {
        BBDailyLifeItemInfo item = BuzzDataModel.getInstance().getItem(getIntent().getStringExtra("buzz_id"));
        return new BTBuzzDetailView(this, item);
    }
}
