/*
 * Robolectric tests of the club chat screen against ChatServerStub. setUp signs out, resets the
 * stubs, adds Ben and gives each test a fresh club id. open() creates the club, posts Ben's
 * history, signs in ME, saves a chat config with background and draft, and starts
 * BTClubChatActivity for the club. The other helpers read the started view, so open must come
 * first.
 */
package com.zalsabex.ui.view.club;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.config.BBSettingsConfigManager;
import com.btalk.config.BBUserChatConfigInfo;
import com.btalk.manager.AppDataManager;
import com.btalk.stub.ChatServerStub;
import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;
import com.btalk.ui.control.BBActionBar;
import com.btalk.ui.control.BBRefreshableChatListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClubChatCoreTest
{
    /**
     * BEN matches the user 2 that setUp adds to ServerStub.
     */
    static final long ME = 1, BEN = 2;
    /**
     * Base time in seconds; message i is posted i days later.
     */
    static final int T0 = 1717232400;
    /**
     * Incremented in setUp (101, 102, …), so each test and each backgroundPathForms pass starts on
     * a club with no saved config.
     */
    static long clubs = 100;
    final ChatServerStub server = ChatServerStub.getInstance();
    long club;
    ActivityController<BTClubChatActivity> controller;
    BTClubChatView view;

    @Before
    public void setUp()
    {
        SignIn.signOut();
        ServerStub.getInstance().reset();
        server.reset();
        ServerStub.getInstance().addUser(2, "Ben", 0, 0, 0, 0, 0);
        club = ++clubs;
    }

    /** count messages from Ben, a day apart; then ME opens the chat. */
    void open(long owner, int count, String background, String draft, long... members)
    {
        server.addClub(club, "Hikers", owner, members);
        for (int i = 0; i < count; i++)
            server.post(club, BEN, BBChatMsgInfo.TYPE_TEXT, "m" + i, null, T0 + i * 86400);
        SignIn.signIn(ME);
        BBUserChatConfigInfo config = new BBUserChatConfigInfo();
        config.background = background;
        config.draft = draft;
        // Saved before the activity starts, so it reads the background and draft on open.
        BBSettingsConfigManager.getInstance().saveClubConfig(club, config);
        controller = Robolectric.buildActivity(BTClubChatActivity.class,
                new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, club)).setup();
        view = (BTClubChatView) controller.get().getActionView();
        // 50 ms lets the initial history load.
        idle(50);
    }

    static void idle(int ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    ListView list()
    {
        return ((BBRefreshableChatListView) view.findViewById(R.id.buddy_chat_history)).getRefreshableView();
    }

    /** Each message row as "text|time status". */
    List<String> rows()
    {
        List<String> rows = new ArrayList<String>();
        ListView list = list();
        // Skips header and footer rows. getView builds each row fresh, so rows scrolled off-screen
        // are read too.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.chat_item_text)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.chat_item_status)).getText());
        }
        return rows;
    }

    String last()
    {
        // Throws if there are no message rows.
        return rows().get(rows().size() - 1);
    }

    View send(String text)
    {
        view.contentEditText.setText(text);
        // Returns the send button unclicked, so tests can check isEnabled or click it.
        return view.findViewById(R.id.buddy_chat_btn_send);
    }

    BBActionBar bar()
    {
        return (BBActionBar) view.getChildAt(0);
    }

    int actions()
    {
        // Counts the children of the bar's third child; the owner sees 1.
        return ((ViewGroup) bar().getChildAt(2)).getChildCount();
    }

    void drag(float fromY, float toY)
    {
        long t = SystemClock.uptimeMillis();
        // Sends 12 events 10 ms apart: DOWN at fromY, ten MOVEs to toY, then UP at toY. drag(300,
        // 100) goes 300, 280, …, 100.
        for (int i = 0; i <= 11; i++)
            view.findViewById(R.id.buddy_chat_history).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
                    : i > 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * Math.min(i, 10) / 10, 0));
        idle(0);
    }

    @Test
    public void openShowsHistoryTitleBackgroundDraftAndOwnerControls()
    {
        // Started without a club id, the screen finishes.
        assertTrue(Robolectric.buildActivity(BTClubChatActivity.class).setup().pause().get().isFinishing());
        open(ME, 12, "", "half-written", ME, BEN);
        assertEquals("Hikers", bar().getCaption().toString());
        // 12 messages are posted but 10 rows appear: the first load takes the newest ten.
        assertEquals(10, rows().size());
        assertTrue(last().startsWith("m11|"));
        assertEquals("half-written", view.contentEditText.getText().toString());
        // An empty background path gives the plain 0xFFF7F7F7 colour.
        assertEquals(0xFFF7F7F7, ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(1, actions());
        assertEquals(View.VISIBLE, view.floatingButton.getVisibility());
    }

    @Test
    public void aStrangersMessageFails()
    {
        // ME is not a member of Ben's club, so the send ends as failed.
        open(BEN, 0, "", "", BEN);
        send("hello").performClick();
        idle(0);
        assertTrue(last().endsWith(" failed"));
    }

    @Test
    public void sendListsTheMessageWithItsStatusAndSavesTheDraftOnHide()
    {
        open(BEN, 1, "", "", ME, BEN);
        // The text is trimmed and the input cleared. The row reads sending until the looper runs,
        // then sent.
        send("  hi there ").performClick();
        assertEquals("", view.contentEditText.getText().toString());
        assertTrue(last().matches("hi there\\|.* sending"));
        idle(0);
        assertTrue(last().endsWith(" sent"));
        assertEquals("hi there", server.history(club, null, 1).get(0).text);
        view.contentEditText.setText("later");
        // Pausing stores whatever is in the input as the club's draft.
        controller.pause();
        assertEquals("later", BBSettingsConfigManager.getInstance().getClubConfig(club).draft);
    }

    @Test
    public void scrollShowsTheDateThenHidesItAndPullLoadsOlderMessages()
    {
        open(BEN, 14, "", "", ME, BEN);
        TextView date = view.findViewById(R.id.chat_date);
        // Dragging up scrolls the list and shows the date label. It is still visible at 1900 ms
        // and gone by 2100 ms.
        drag(300, 100);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertTrue(date.getText().toString().endsWith("2024"));
        idle(1900);
        assertEquals(View.VISIBLE, date.getVisibility());
        idle(200);
        assertEquals(View.INVISIBLE, date.getVisibility());
        // From the top, a downward drag pulls to load older messages; after 500 ms all 14 are
        // listed.
        list().setSelection(0);
        idle(0);
        drag(50, 450);
        idle(500);
        assertEquals(14, rows().size());
    }

    @Test
    public void liveEventsUpdateTheChat()
    {
        open(BEN, 2, "", "", ME, BEN);
        // The ids of m0 and m1 are kept for the remove and update events below.
        List<BBChatMsgInfo> held = server.history(club, null, 2);
        send("mine").performClick();
        server.post(club, BEN, BBChatMsgInfo.TYPE_TEXT, "new", null, T0 + 99);
        idle(0);
        assertTrue(last().startsWith("new|"));
        // Live events still arrive after a pause and resume.
        controller.pause().resume();
        server.typing(club, BEN);
        idle(0);
        assertEquals("Ben is typing…", bar().getCaption().toString());
        server.read(club, BEN);
        idle(0);
        // Rows are m0, m1, mine, new, so index 2 is ME's message.
        assertTrue(rows().get(2).endsWith(" read"));
        server.remove("deleted", club, held.get(0).id);
        server.update("vote", club, held.get(1).id, "m1 (edited)");
        idle(0);
        // m0 is removed and m1 is edited, so the edited m1 is now row 0.
        assertTrue(rows().get(0).startsWith("m1 (edited)|"));
        server.clear(club);
        idle(0);
        assertEquals(0, rows().size());
    }

    @Test
    public void anImageOpensTheBrowserAndALocationTheInviteDialog()
    {
        open(BEN, 0, "", "", ME, BEN);
        server.post(club, BEN, BBChatMsgInfo.TYPE_IMAGE, "photo", "photo_t", T0);
        server.post(club, BEN, BBChatMsgInfo.TYPE_LOCATION, "Main St 1", null, T0 + 1);
        idle(0);
        // The first message row follows the headers; the image is that row, the location the next.
        int image = list().getHeaderViewsCount();
        list().performItemClick(null, image, 0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BBImageBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("photo", started.getStringExtra("full"));
        list().performItemClick(null, image + 1, 0);
        // The location opens a dialog; its invite button closes it and sends the share request.
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_btn).performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(last().startsWith("Please share your location.|"));
    }

    @Test
    public void blankTextKeepsSendOffNoDateShowsBeforeOneIsKnownAndAnEmptyInputClearsTheDraft()
    {
        open(BEN, 0, "", "old draft", ME, BEN);
        for (String text : new String[] { " a ", "   ", "\n", "" })
            assertEquals(text, !text.trim().isEmpty(), send(text).isEnabled());
        // A scroll before any date is known leaves the label invisible.
        view.onScrollStateChanged(list(), ListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.chat_date).getVisibility());
        controller.pause();
        // An empty input on pause overwrites "old draft" with "".
        assertEquals("", BBSettingsConfigManager.getInstance().getClubConfig(club).draft);
    }

    @Test
    public void backgroundPathForms() throws Exception
    {
        String[] paths = { "bg:_2", "wall", "gone", "bg:_9" };
        // The colours expected for each path form. "wall" is written below with a known colour. An
        // expected 0 is also what the check yields when the background is not a bitmap.
        int[] colours = { 0xFFF0D9CF, 0xFF102030, 0xFFE8E4D8, 0 };
        Bitmap wall = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        wall.eraseColor(0xFF102030);
        try (FileOutputStream out = new FileOutputStream(AppDataManager.getInstance().getImagePath("wall")))
        {
            wall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int i = 0; i < paths.length; i++)
        {
            // Resets the stubs and takes a fresh club id for each path.
            setUp();
            open(BEN, 0, paths[i], "", ME, BEN);
            Object bg = view.getBackground();
            assertEquals(paths[i], colours[i], bg instanceof BitmapDrawable ? ((BitmapDrawable) bg).getBitmap().getPixel(0, 0) : 0);
        }
    }
}
