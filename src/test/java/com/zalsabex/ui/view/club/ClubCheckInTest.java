package com.zalsabex.ui.view.club;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.chat.media.BBLocationActivity;
import com.zalsabex.ui.view.chat.tag.BBClubTagOverlayListView;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.stub.BuzzServerStub;
import com.btalk.stub.ChatServerStub;
import com.btalk.stub.ClubServerStub;
import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;
import com.btalk.ui.control.BBRefreshableChatListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClubCheckInTest
{
    static final long OWNER = 1, MEMBER = 2, STRANGER = 3;
    static long clubs = 300;
    final ClubServerStub clubServer = ClubServerStub.getInstance();
    long club;
    ActivityController<BTClubChatActivity> controller;
    Activity activity;
    BTClubChatView view;

    @Before
    public void setUp()
    {
        SignIn.signOut();
        ServerStub.getInstance().reset();
        ChatServerStub.getInstance().reset();
        BuzzServerStub.getInstance().reset();
        ServerStub.getInstance().addUser(1, "Ann", 1, 0, 0, 0, 0);
        ServerStub.getInstance().addUser(2, "Bob", 0, 0, 0, 0, 0);
        ServerStub.getInstance().addUser(3, "Cid", 0, 0, 0, 0, 0);
        club = ++clubs;
        ChatServerStub.getInstance().addClub(club, "Runners", OWNER, OWNER, MEMBER);
    }

    void open(long me)
    {
        SignIn.signIn(me);
        controller = Robolectric.buildActivity(BTClubChatActivity.class,
                new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, club)).setup();
        activity = controller.get();
        view = (BTClubChatView) ((BTClubChatActivity) activity).getActionView();
        idle();
    }

    /** Its observers must not see later tests' events. */
    @After
    public void tearDown()
    {
        controller.pause().stop().destroy();
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view showing text (or, for null text, of a type or tagged with one), depth first. */
    static View find(View v, String text, Class<?> tag)
    {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (text == null ? tag.isInstance(v) || tag.isInstance(v.getTag()) : v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            View found = find(((ViewGroup) v).getChildAt(i), text, tag);
            if (found != null)
                return found;
        }
        return null;
    }

    View parent()
    {
        return (View) view.getParent();
    }

    void checkIn(int label)
    {
        view.floatingButton.performClick();
        find(parent(), activity.getString(label), null).performClick();
        idle();
    }

    View dialog()
    {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    void typeCheckIn(String text)
    {
        checkIn(R.string.bt_club_checkin_text);
        ((EditText) find(dialog(), null, EditText.class)).setText(text);
        find(dialog(), activity.getString(android.R.string.ok), null).performClick();
        idle();
    }

    String checkIns()
    {
        StringBuilder sent = new StringBuilder();
        for (BBChatMsgInfo msg : ChatServerStub.getInstance().history(club, null, 20))
            sent.append(msg.type == BBChatMsgInfo.TYPE_CHECKIN ? msg.text + ";" : "");
        return sent.toString();
    }

    ListView list()
    {
        return ((BBRefreshableChatListView) view.findViewById(R.id.buddy_chat_history)).getRefreshableView();
    }

    boolean listed(String text)
    {
        for (int i = 0; i < list().getCount(); i++)
        {
            if (list().getItemAtPosition(i) instanceof BBChatMsgInfo && text.equals(((BBChatMsgInfo) list().getItemAtPosition(i)).text))
                return true;
        }
        return false;
    }

    void clickCheckInRow()
    {
        for (int i = 0; i < list().getCount(); i++)
        {
            if (list().getItemAtPosition(i) instanceof BBChatMsgInfo && ((BBChatMsgInfo) list().getItemAtPosition(i)).type == BBChatMsgInfo.TYPE_CHECKIN)
                list().performItemClick(null, i, i);
        }
        idle();
    }

    @Test
    public void checkInsReachTheClubAndShowInTheChat()
    {
        open(MEMBER);
        assertEquals("Check in at Runners", view.floatingButton.getText().toString());
        checkIn(R.string.bt_club_checkin_quick);
        typeCheckIn("Ran 10 km");
        checkIn(R.string.bt_club_checkin_sticker);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Checked in;Ran 10 km;👍;", checkIns());
        assertTrue(listed("Ran 10 km") && listed("👍"));

        checkIn(R.string.bt_club_checkin_picture);
        assertEquals(1041, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        checkIn(R.string.bt_club_checkin_location);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BBLocationActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(BBLocationActivity.EXTRA_LATITUDE, 1.5).putExtra(BBLocationActivity.EXTRA_LONGITUDE, 2.5));
        idle();
        assertTrue(listed("1.5, 2.5"));
        checkIn(R.string.bt_club_checkin_voice);
        assertEquals(View.VISIBLE, view.findViewById(R.id.voice_note_menu).getVisibility());
        assertEquals(1, view.messageMetaFirst);
    }

    @Test
    public void blankCheckInTextPostsNothing()
    {
        open(MEMBER);
        typeCheckIn("   ");
        assertNotNull(find(dialog(), activity.getString(R.string.label_nothing_to_post), null));
        find(dialog(), activity.getString(R.string.bt_ok), null).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", checkIns());
    }

    @Test
    public void ownerSettingsActionOpensTheClubProfile()
    {
        open(OWNER);
        find(view, null, ClubSettingsAction.class).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(BTClubProfileActivity.class, profile).setup().get();
        View root = shown.getWindow().getDecorView();
        assertNotNull(find(root, "Runners", null));
        assertNotNull(find(root, "Bob", null));
    }

    @Test
    public void onlyTheOwnerGetsTheSettingsAction()
    {
        open(MEMBER);
        assertNull(find(view, null, ClubSettingsAction.class));
    }

    @Test
    public void clubBuzzOpensThePostForMembers()
    {
        String post = clubServer.checkIn(club, OWNER, "Morning run").id;
        open(MEMBER);
        clickCheckInRow();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BTClubBuzzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("buzz_id"));
    }

    @Test
    public void strangersGetNoCheckInControlsAndThePopupForClubBuzz()
    {
        clubServer.checkIn(club, OWNER, "Morning run");
        open(STRANGER);
        assertEquals(View.GONE, view.floatingButton.getVisibility());
        assertEquals(View.GONE, view.checkInMenu.getVisibility());
        clickCheckInRow();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(find(dialog(), activity.getString(R.string.label_stranger_to_view_buzz), null));
    }

    @Test
    public void membershipShowsOrHidesTheControlsAndCheckInsUpdateTheChat()
    {
        open(MEMBER);
        clubServer.leave(club, MEMBER);
        idle();
        assertEquals(View.GONE, view.floatingButton.getVisibility());
        clubServer.join(club, MEMBER);
        idle();
        assertEquals(View.VISIBLE, view.floatingButton.getVisibility());
        clubServer.checkIn(club, OWNER, "Evening run");
        idle();
        assertTrue(listed("Evening run"));
    }

    @Test
    public void typingAtListsTheOtherMembersToTag()
    {
        clubServer.join(club, STRANGER);
        open(MEMBER);
        view.contentEditText.setText("Hi @");
        idle();
        ListView members = (ListView) find(parent(), null, BBClubTagOverlayListView.class);
        assertEquals(2, members.getCount());
        for (int i = 0; i < members.getCount(); i++)
        {
            if ("Cid".equals(members.getItemAtPosition(i)))
                members.performItemClick(null, i, i);
        }
        assertEquals("Hi @Cid ", view.contentEditText.getText().toString());
        assertNull(find(parent(), null, BBClubTagOverlayListView.class));
    }
}
