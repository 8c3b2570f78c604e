/*
 * Action menu for one post. show() looks up the post by id and adds a like entry with value 1,
 * plus a ban entry with value 0 unless the author is the current user. Picking 0 bans the author
 * and posts BAN_CLICK with the post id; any other value rates the post with that value.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.view.View;

import com.zalsabex.Red.R;
import com.zalsabex.buzz.event.ui.BuzzUIEventBus;
import com.btalk.bean.BBDailyLifeItemInfo;
import com.btalk.manager.AccountManager;
import com.btalk.model.BuzzDataModel;
import com.btalk.ui.control.ActionMenu;
import com.btalk.ui.control.MenuItemClickListener;

public final class BuzzItemPopup implements MenuItemClickListener
{
    private final ActionMenu menu;
    /**
     * Set by show() and read by the click handler, so a pick always refers to the post shown last.
     */
    private BBDailyLifeItemInfo item;

    public BuzzItemPopup(Activity activity)
    {
        menu = new ActionMenu(activity);
        menu.setListener(this);
    }

    public void show(View anchor, String itemId)
    {
        item = BuzzDataModel.getInstance().getItem(itemId);
        menu.addItem(R.string.bt_like, -999, 1);
        if (!AccountManager.getInstance().isMyself(item.getUserId()))
            menu.addItem(R.string.bt_ban_user, -999, 0);
        menu.build();
        menu.show(anchor);
    }

    @Override
    public void onMenuItemClick(Object choice)
    {
        if ((Integer) choice == 0)
        {
            BuzzDataModel.getInstance().ban(item.getUserId());
            BuzzUIEventBus.getInstance().post("BAN_CLICK", item.getItemId());
        }
        else
            BuzzDataModel.getInstance().rate(item.getItemId(), (Integer) choice);
    }
}
