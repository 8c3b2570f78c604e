package com.zalsabex.ui.view.club;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClubChatCoreTest
{
    static final long ME = 1, BEN = 2;
    static final int T0 = 1717232400;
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

    /** The club with count messages from Ben; then ME signs in and opens its chat. */
    void open(long owner, int count, String background, String draft, long... members)
    {
        server.addClub(club, "Hikers", owner, members);
        for (int i = 0; i < count; i++)
            server.post(club, BEN, BBChatMsgInfo.TYPE_TEXT, "m" + i, null, T0 + i * 86400);
        SignIn.signIn(ME);
        BBUserChatConfigInfo config = new BBUserChatConfigInfo();
        config.background = background;
        config.draft = draft;
        BBSettingsConfigManager.getInstance().saveClubConfig(club, config);
        controller = Robolectric.buildActivity(BTClubChatActivity.class,
                new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, club)).setup();
        view = (BTClubChatView) controller.get().getActionView();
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
        for (int i = 0; i < list.getCount(); i++)
        {
            if (list.getItemAtPosition(i) instanceof BBChatMsgInfo)
            {
                View row = list.getAdapter().getView(i, null, list);
                rows.add(((TextView) row.findViewById(R.id.chat_item_text)).getText() + "|"
                        + ((TextView) row.findViewById(R.id.chat_item_status)).getText());
            }
        }
        return rows;
    }

    String last()
    {
        return rows().get(rows().size() - 1);
    }

    View send()
    {
        return view.findViewById(R.id.buddy_chat_btn_send);
    }

    void drag(View target, float fromY, float toY)
    {
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++)
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        idle(0);
    }

    /** Whether v holds the settings action. */
    static boolean find(View v)
    {
        if (v.getTag() instanceof ClubSettingsAction)
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (find(((ViewGroup) v).getChildAt(i)))
                    return true;
        return false;
    }

    @Test
    public void c1_openShowsHistoryTitleBackgroundDraftAndOwnerControls()
    {
        open(ME, 12, "", "half-written", ME, BEN);
        assertEquals("Hikers", ((BBActionBar) view.getChildAt(0)).getCaption().toString());
        List<String> rows = rows();
        assertEquals(10, rows.size());
        assertTrue(rows.get(9).startsWith("m11|"));
        assertEquals("half-written", view.contentEditText.getText().toString());
        assertTrue(send().isEnabled());
        assertEquals(0xFFF7F7F7, ((ColorDrawable) view.getBackground()).getColor());
        assertTrue(find(view.getChildAt(0)));
        assertEquals(View.VISIBLE, view.floatingButton.getVisibility());
    }

    @Test
    public void c1_strangerGetsNoSettingsNorCheckIn()
    {
        open(BEN, 1, "", "", BEN);
        assertFalse(find(view.getChildAt(0)));
        assertEquals(View.GONE, view.floatingButton.getVisibility());
    }

    @Test
    public void c2_sendListsTheMessageWithItsStatusAndSavesTheDraftOnHide()
    {
        open(BEN, 1, "", "", ME, BEN);
        view.contentEditText.setText("  hi there ");
        send().performClick();
        assertEquals("", view.contentEditText.getText().toString());
        assertTrue(last(), last().matches("hi there\\|.* sending"));
        idle(0);
        assertTrue(last(), last().endsWith(" sent"));
        assertEquals("hi there", server.history(club, null, 1).get(0).text);
        view.contentEditText.setText("later");
        controller.pause();
        assertEquals("later", BBSettingsConfigManager.getInstance().getClubConfig(club).draft);
    }

    @Test
    public void c2_aNonMembersMessageFails()
    {
        open(BEN, 0, "", "", BEN);
        view.contentEditText.setText("hello");
        send().performClick();
        idle(0);
        assertTrue(last(), last().endsWith(" failed"));
    }

    @Test
    public void c8_scrollShowsTheDateThenHidesItAndPullLoadsOlderMessages()
    {
        open(BEN, 14, "", "", ME, BEN);
        View date = view.findViewById(R.id.chat_date);
        View pull = view.findViewById(R.id.buddy_chat_history);
        drag(pull, 300, 100);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertTrue(((TextView) date).getText().toString().endsWith("2024"));
        idle(1900);
        assertEquals(View.VISIBLE, date.getVisibility());
        idle(200);
        assertEquals(View.INVISIBLE, date.getVisibility());
        list().setSelection(0);
        idle(0);
        drag(pull, 50, 450);
        idle(500);
        assertEquals(14, rows().size());
    }

    @Test
    public void c9_liveEventsUpdateTheChat()
    {
        open(BEN, 2, "", "", ME, BEN);
        List<BBChatMsgInfo> held = server.history(club, null, 2);
        view.contentEditText.setText("mine");
        send().performClick();
        server.post(club, BEN, BBChatMsgInfo.TYPE_TEXT, "new", null, T0 + 99);
        idle(0);
        assertTrue(last().startsWith("new|"));
        server.typing(club, BEN);
        idle(0);
        assertEquals("Ben is typing…", ((BBActionBar) view.getChildAt(0)).getCaption().toString());
        server.read(club, BEN);
        idle(0);
        assertTrue(rows().get(2).endsWith(" read"));
        server.remove("deleted", club, held.get(0).id);
        server.update("vote", club, held.get(1).id, "m1 (edited)");
        idle(0);
        assertEquals("m1 (edited)", rows().get(0).split("\\|")[0]);
        server.clear(club);
        idle(0);
        assertEquals(0, rows().size());
    }

    @Test
    public void c10_anImageOpensTheBrowserAndALocationTheInviteDialog() throws Exception
    {
        open(BEN, 0, "", "", ME, BEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.putFile("photo", png.toByteArray());
        server.putFile("photo_t", png.toByteArray());
        server.post(club, BEN, BBChatMsgInfo.TYPE_IMAGE, "photo", "photo_t", T0);
        server.post(club, BEN, BBChatMsgInfo.TYPE_LOCATION, "Main St 1", null, T0 + 1);
        idle(0);
        ListView list = list();
        int image = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(image, null, list), image, 0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BBImageBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("photo", started.getStringExtra("full"));
        list.performItemClick(null, image + 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_btn).performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(last(), last().startsWith("Please share your location.|"));
    }

    @Test
    public void sendIsEnabledOnlyByTextThatIsNotBlank()
    {
        open(BEN, 0, "", "", ME, BEN);
        for (String text : new String[] { "", "   ", "\n", " a " })
        {
            view.contentEditText.setText(text);
            assertEquals(text, !text.trim().isEmpty(), send().isEnabled());
        }
    }

    @Test
    public void anEmptyInputClearsTheSavedDraft()
    {
        open(BEN, 0, "", "old draft", ME, BEN);
        view.contentEditText.setText("");
        controller.pause();
        assertEquals("", BBSettingsConfigManager.getInstance().getClubConfig(club).draft);
    }

    @Test
    public void theDateShowsOnlyOnceKnown()
    {
        open(BEN, 0, "", "", ME, BEN);
        view.onScrollStateChanged(list(), 1);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.chat_date).getVisibility());
    }

    @Test
    public void backgroundPathForms() throws Exception
    {
        String[] paths = { "bg:_2", "wall", "gone", "bg:_9" };
        int[] colours = { 0xFFF0D9CF, 0xFF102030, 0xFFE8E4D8, 0 };
        Bitmap wall = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        wall.eraseColor(0xFF102030);
        for (int i = 0; i < paths.length; i++)
        {
            setUp();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(AppDataManager.getInstance().getImagePath("wall")))
            {
                wall.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            open(BEN, 0, paths[i], "", ME, BEN);
            Drawable bg = view.getBackground();
            assertEquals(paths[i], colours[i], bg instanceof BitmapDrawable ? ((BitmapDrawable) bg).getBitmap().getPixel(0, 0) : 0);
        }
    }
}
