/*
 * Starts a picture check-in by setting the chat view's send mode and then opening the photo
 * chooser on the chat view's activity.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.Red.R;
import com.btalk.util.ResourceHelper;

final class PictureCheckInClickListener implements View.OnClickListener
{
    final PictureCheckInMenuItem menuItem;
    
    PictureCheckInClickListener(PictureCheckInMenuItem menuItem)
    {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v)
    {
        // The mode is set to 1 first, so it is already in place when the chooser opens.
        BTClubChatView.applySendMode(this.menuItem.chatView, 1);
        com.btalk.media.picker.ImagePickerManager.getInstance().showPhotoChooser(this.menuItem.chatView.getActivity(),
                ResourceHelper.getString(R.string.bt_camera_choose));                
    }
    
}
