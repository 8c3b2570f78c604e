/*
 * Opens a small club chat and sends one message from it, for a caller that needs a live activity.
 * It seeds users Ana and Ben and a club with two earlier posts in the stubs, signs in Ana (user
 * 1), builds BTClubChatActivity for club 7, then types a message, taps send and returns the
 * activity.
 */
package com.zalsabex.ui.view.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalsabex.Red.R;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.stub.ChatServerStub;
import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** A club's short chat; Ana opens it and sends a message. */
public class ClubChatSample implements Callable<Activity>
{
    @Override
    public Activity call()
    {
        ServerStub.getInstance().addUser(1, "Ana", 1, 0, 0, 0, 0);
        ServerStub.getInstance().addUser(2, "Ben", 0, 0, 0, 0, 0);
        ChatServerStub server = ChatServerStub.getInstance();
        // Owner 2 and members 1 and 2, so ChatServerStub accepts the send by user 1.
        server.addClub(7, "Hiking Club", 2, 1, 2);
        server.post(7, 2, BBChatMsgInfo.TYPE_TEXT, "Saturday: the ridge trail?", null, 1717232400);
        server.post(7, 1, BBChatMsgInfo.TYPE_TEXT, "I'll bring the map.", null, 1717233000);
        SignIn.signIn(1);
        BTClubChatActivity activity = Robolectric.buildActivity(BTClubChatActivity.class,
                new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, 7L)).setup().get();
        // Drains the main looper so the loaded chat is in place before typing.
        shadowOf(Looper.getMainLooper()).idle();
        BTClubChatView view = (BTClubChatView) activity.getActionView();
        view.contentEditText.setText("See you at 9!");
        // The looper is not drained after the click, so whatever the send posts is left for the
        // caller.
        view.findViewById(R.id.buddy_chat_btn_send).performClick();
        return activity;
    }
}
