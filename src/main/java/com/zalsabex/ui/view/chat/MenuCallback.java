/*
 * Runs the action for the media menu item whose Integer id arrives as event data. It first toggles
 * the menu and reports the chosen type to the chat view. Then, by id, it opens the photo chooser,
 * starts the camera, doodle, location or contact screen for a result, shows a vote form dialog, or
 * opens a web page. For the camera it keeps the new media-store uri in captureUri, which
 * CaptureImageResultCallback later reads.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.zalsabex.Red.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.media.BBDoodleActivity;
import com.zalsabex.ui.view.chat.media.BBLocationActivity;
import com.btalk.event.ChatEventObserver;
import com.btalk.media.picker.ImagePickerManager;
import com.btalk.ui.control.ChatConfirmDialog;
import com.btalk.util.ResourceHelper;

final class MenuCallback implements ChatEventObserver
{
    final BTChatView view;
    /**
     * Null until the camera item is chosen; each camera launch overwrites it, so only the latest
     * capture can be read back.
     */
    Uri captureUri;

    MenuCallback(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(Object data)
    {
        final int id = (Integer) data;
        final Activity activity = view.getActivity();
        // Toggled and reported before any branch runs, so an id that matches no branch still
        // changes the menu state.
        view.toggleMediaMenu();
        view.onMediaTypeSelected(id);
        if (id == BTChatView.MENU_ALBUM)
        {
            ImagePickerManager.getInstance().showPhotoChooser(activity, ResourceHelper.getString(R.string.label_album));
        }
        else if (id == BTChatView.MENU_CAMERA)
        {
            // Inserts an empty row into external image storage to get a uri; EXTRA_OUTPUT tells
            // the camera to write the photo there.
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri), 1201);
        }
        else if (id == BTChatView.MENU_DOODLE)
        {
            activity.startActivityForResult(new Intent(activity, BBDoodleActivity.class), 791);
        }
        else if (id == BTChatView.MENU_LOCATION)
        {
            activity.startActivityForResult(new Intent(activity, BBLocationActivity.class), 1111);
        }
        else if (id == BTChatView.MENU_CONTACT)
        {
            activity.startActivityForResult(new Intent(activity, BTBuddySelectActivity.class), BTBuddySelectActivity.REQUEST_CODE);
        }
        else if (id == BTChatView.MENU_VOTE)
        {
            final EditText form = new EditText(activity);
            form.setHint(R.string.label_vote_form);
            // The EditText is the dialog's body, and VoteComposeCallback receives the same field,
            // so it reads whatever was typed.
            final ChatConfirmDialog dialog = new ChatConfirmDialog(activity, ResourceHelper.getString(R.string.bt_compose_vote), form);
            dialog.setCallback(new VoteComposeCallback(view, form));
            dialog.showAtCenter(view);
        }
        else if (id == BTChatView.MENU_YOUTUBE)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.youtube.com")));
        }
    }
}
