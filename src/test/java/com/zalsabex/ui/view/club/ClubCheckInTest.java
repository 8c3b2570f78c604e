/*
 * Checks a club chat's check-in menu, membership-dependent controls, club buzz rows and @-tagging
 * with Robolectric against in-memory stubs. setUp resets the stubs, adds users 1 to 3 and a fresh
 * club owned by 1 with members 1 and 2. Each test then calls open() as one of them. find() walks
 * visible views depth first to reach controls by text or class, since many sit in the view's
 * parent, in dialogs or in list rows. checkIns() reads the check-in messages back from
 * ChatServerStub for comparison.
 */
package com.zalsabex.ui.view.club;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
    /**
     * Ids match the order users are added in setUp: 1 Ann, 2 Bob, 3 Cid; STRANGER starts outside
     * the club.
     */
    static final long OWNER = 1, MEMBER = 2, STRANGER = 3;
    /**
     * Static counter, so each test gets a new club id starting at 301.
     */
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
        int id = 0;
        // Ids are assigned 1, 2, 3 in array order, matching OWNER, MEMBER and STRANGER.
        for (String name : new String[] { "Ann", "Bob", "Cid" })
            ServerStub.getInstance().addUser(++id, name, 0, 0, 0, 0, 0);
        club = ++clubs;
        // OWNER owns the club; OWNER and MEMBER are its members.
        ChatServerStub.getInstance().addClub(club, "Runners", OWNER, OWNER, MEMBER);
    }

    void open(long me)
    {
        SignIn.signIn(me);
        controller = Robolectric.buildActivity(BTClubChatActivity.class,
                new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, club)).setup();
        activity = controller.get();
        view = (BTClubChatView) controller.get().getActionView();
        idle();
    }

    @After
    public void tearDown()
    {
        // Every test calls open, so controller is set; the activity goes through pause and stop
        // before it is destroyed.
        controller.pause().stop().destroy();
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view showing text (or, for null text, of a type), depth first. */
    static View find(View v, String text, Class<?> type)
    {
        // Hidden subtrees are skipped, so a control that is GONE or INVISIBLE is never found.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // With text null, any view of the given class matches; otherwise a TextView, Button
        // included, matches only on exactly equal text.
        if (text == null ? type.isInstance(v) : v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        // Children are searched in index order and the first match is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            View found = find(((ViewGroup) v).getChildAt(i), text, type);
            if (found != null)
                return found;
        }
        return null;
    }

    View parent()
    {
        // The check-in menu and the tag overlay are searched from the chat view's parent rather
        // than the view itself.
        return (View) view.getParent();
    }

    void checkIn(int label)
    {
        // Opens the floating check-in menu and clicks the item whose label is the given string
        // resource.
        view.floatingButton.performClick();
        find(parent(), activity.getString(label), null).performClick();
        idle();
    }

    View dialog()
    {
        // Decor view of the newest dialog of any kind, so its texts and buttons can be searched.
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
        // The inner ListView of the refreshable history widget, whose header and footer rows count
        // as items too.
        return ((BBRefreshableChatListView) view.findViewById(R.id.buddy_chat_history)).getRefreshableView();
    }

    void clickRow(String text)
    {
        // Locates the row showing the text and clicks its list position.
        list().performItemClick(null, list().getPositionForView(find(list(), text, null)), 0);
        idle();
    }

    @Test
    public void checkInsReachTheClubAndShowInTheChat()
    {
        open(MEMBER);
        checkIn(R.string.bt_club_checkin_quick);
        typeCheckIn("Ran 10 km");
        checkIn(R.string.bt_club_checkin_sticker);
        // Picks the sticker at index 1, which the assertion below expects as 👍.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Checked in;Ran 10 km;👍;", checkIns());
        assertNotNull(find(list(), "Ran 10 km", null));

        checkIn(R.string.bt_club_checkin_picture);
        // A picture check-in starts an activity for a result with request code 1041 and posts
        // nothing yet.
        assertEquals(1041, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        checkIn(R.string.bt_club_checkin_location);
        // Answers the location picker with latitude 1.5 and longitude 2.5, which the chat shows as
        // "1.5, 2.5".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(BBLocationActivity.EXTRA_LATITUDE, 1.5).putExtra(BBLocationActivity.EXTRA_LONGITUDE, 2.5));
        idle();
        assertNotNull(find(list(), "1.5, 2.5", null));
        checkIn(R.string.bt_club_checkin_voice);
        assertEquals(View.VISIBLE, view.findViewById(R.id.voice_note_menu).getVisibility());
        // A voice check-in shows the voice-note menu and sets messageMetaFirst to 1.
        assertEquals(1, view.messageMetaFirst);
    }

    @Test
    public void blankCheckInTextPostsNothing()
    {
        open(MEMBER);
        // Whitespace-only text counts as blank: a "nothing to post" dialog appears, its OK closes
        // it, and nothing is sent.
        typeCheckIn("   ");
        assertNotNull(find(dialog(), activity.getString(R.string.label_nothing_to_post), null));
        find(dialog(), activity.getString(R.string.bt_ok), null).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", checkIns());
    }

    @Test
    public void reopenedClubListsEachMessageOnceAndItsSettingsActionOpensTheProfile()
    {
        open(OWNER);
        // The message is posted while no activity is open, so the reopened chat must list it
        // exactly once.
        controller.destroy();
        ChatServerStub.getInstance().post(club, MEMBER, BBChatMsgInfo.TYPE_TEXT, "Hi", null, 0);
        open(OWNER);
        // Counts only message rows by subtracting header and footer rows.
        assertEquals(1, list().getCount() - list().getHeaderViewsCount() - list().getFooterViewsCount());
        assertEquals(View.VISIBLE, view.floatingButton.getVisibility());
        // The first ImageButton under the view's first child is the settings action; its started
        // intent is built into the profile activity, which must show the club name and member Bob.
        find(view.getChildAt(0), null, ImageButton.class).performClick();
        View root = Robolectric.buildActivity(BTClubProfileActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "Runners", null));
        assertNotNull(find(root, "Bob", null));
    }

    @Test
    public void clubBuzzOpensThePostForMembers()
    {
        // The check-in creates a buzz post, and the detail intent opened from its row must carry
        // that post's id as "buzz_id".
        String post = clubServer.checkIn(club, OWNER, "Morning run").id;
        open(MEMBER);
        clickRow("Morning run");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BTClubBuzzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("buzz_id"));
    }

    @Test
    public void strangersGetNoCheckInControlsNorSettingsAndThePopupForClubBuzz()
    {
        clubServer.checkIn(club, OWNER, "Morning run");
        open(STRANGER);
        // A stranger gets no settings button and a hidden check-in button, and clicking a buzz row
        // starts no activity but shows a dialog.
        assertNull(find(view.getChildAt(0), null, ImageButton.class));
        assertEquals(View.GONE, view.floatingButton.getVisibility());
        clickRow("Morning run");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(find(dialog(), activity.getString(R.string.label_stranger_to_view_buzz), null));
    }

    @Test
    public void membershipShowsOrHidesTheControlsAndCheckInsUpdateTheChat()
    {
        open(MEMBER);
        // Leaving and joining on the server reach the open chat after idling and hide or show the
        // check-in button.
        clubServer.leave(club, MEMBER);
        idle();
        assertEquals(View.GONE, view.floatingButton.getVisibility());
        clubServer.join(club, MEMBER);
        idle();
        assertEquals(View.VISIBLE, view.floatingButton.getVisibility());
        clubServer.checkIn(club, OWNER, "Evening run");
        idle();
        assertNotNull(find(list(), "Evening run", null));
    }

    @Test
    public void typingAtListsTheOtherMembersToTag()
    {
        // Cid joins before opening, so the member list shows Cid at position 1.
        clubServer.join(club, STRANGER);
        open(MEMBER);
        // A trailing @ opens the tag overlay listing members.
        view.contentEditText.setText("Hi @");
        idle();
        ListView members = (ListView) find(parent(), null, BBClubTagOverlayListView.class);
        assertEquals("Cid", members.getItemAtPosition(1));
        members.performItemClick(null, 1, 1);
        // Choosing a name completes the @ with "Cid" plus a space and removes the overlay.
        assertEquals("Hi @Cid ", view.contentEditText.getText().toString());
        assertNull(find(parent(), null, BBClubTagOverlayListView.class));
    }
}
