/*
 * Opens the detail screen for one buzz post only after the data model has loaded it. The screen's
 * view is then built from the model's item, found by the id passed in the intent.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailView;
import com.btalk.event.ChatEventObserver;
import com.btalk.model.BuzzDataModel;
import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.BBBaseActivity;

public class BTClubBuzzDetailActivity extends BBBaseActivity
{
    public static void showPost(final Context context, final String buzzId)
    {
        BuzzDataModel.getInstance().loadItem(buzzId, new ChatEventObserver()
        {
            @Override
            public void onEvent(Object item)
            {
                // A null item starts nothing.
                if (item != null)
                    context.startActivity(new Intent(context, BTClubBuzzDetailActivity.class).putExtra("buzz_id", buzzId));
            }
        });
    }

    @Override
    protected BBBaseActionView _createView()
    {
        // Relies on the item that showPost loaded still being held by the model.
        return new BTBuzzDetailView(this, BuzzDataModel.getInstance().getItem(getIntent().getStringExtra("buzz_id")));
    }
}
