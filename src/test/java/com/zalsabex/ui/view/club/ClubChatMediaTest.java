/*
 * Drives a Robolectric club chat screen through its media features and checks what reaches the
 * in-memory ChatServerStub. Those features are album and camera images, voice notes, the whisper
 * tutorial and slider, falling flakes, and forwarded or previewed items. Each test gets a fresh
 * club id, signs in user 1 and calls open(), which builds the activity and drains the main looper.
 * idle(ms) then steps the looper's fake clock so timed behaviour can be checked without real
 * waiting. Helpers wrap the clicks, touches, activity results and dialog confirmations, and sent()
 * reads the club's history back from the stub for the assertions.
 */
package com.zalsabex.ui.view.club;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.ui.view.chat.BTChatView;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.bean.BBVoteInfo;
import com.btalk.data.ChatImageItem;
import com.btalk.data.content.ChatTextContent;
import com.btalk.data.content.VoteForwardContent;
import com.btalk.data.content.WebShareContent;
import com.btalk.manager.AppDataManager;
import com.btalk.manager.ForwardManager;
import com.btalk.manager.WhisperManager;
import com.btalk.stub.ChatServerStub;
import com.btalk.stub.FlakeServerStub;
import com.btalk.stub.SignIn;
import com.btalk.stub.WebStub;
import com.btalk.util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** TimeUtils is instrumented so that its clock is the one the looper advances. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.btalk.util")
public class ClubChatMediaTest
{
    /**
     * Static, so each test in the run takes a new club id (501, 502, ...) from the shared counter.
     */
    static long clubs = 500;
    /**
     * Process-wide singleton; setUp resets it so that clubs, messages and files from earlier tests
     * are gone.
     */
    final ChatServerStub server = ChatServerStub.getInstance();
    long club;
    ActivityController<BTClubChatActivity> controller;
    Activity activity;
    BTClubChatView view;

    @Before
    public void setUp()
    {
        server.reset();
        // Clears any forward or preview item left in ForwardManager, because the forward tests set
        // one before open() and expect it to be acted on.
        ForwardManager.getInstance().setForward(0, null);
        ForwardManager.getInstance().setPreview(0, null);
        club = ++clubs;
        // User 1 is owner and sole member, and ChatServerStub.send fails messages from
        // non-members, so sends by the signed-in user 1 are accepted.
        server.addClub(club, "Media", 1, 1);
        SignIn.signIn(1);
        // Marks the whisper tutorial as shown so its image doesn't appear on open;
        // whisperTutorialOnceAndSlide turns this back off.
        WhisperManager.getInstance().setTutorialShown(true, true);
    }

    @After
    public void tearDown()
    {
        // Every test reaches open(), so controller is set here.
        controller.destroy();
    }

    void open()
    {
        // Tests that open the chat twice destroy the earlier activity first, so only the newest
        // one stays alive.
        if (controller != null)
            controller.destroy();
        controller = Robolectric.buildActivity(BTClubChatActivity.class, new Intent().putExtra(BTClubChatActivity.EXTRA_CLUB_ID, club)).setup();
        activity = controller.get();
        view = (BTClubChatView) controller.get().getActionView();
        // Runs tasks posted during setup without moving the clock.
        idle(0);
    }

    static void idle(int ms)
    {
        // Runs main-looper tasks that fall due while the fake clock moves ms forward; idle(0) only
        // drains what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    List<BBChatMsgInfo> sent()
    {
        // At most the 50 newest messages of the club, oldest first, as copies made by the stub.
        return server.history(club, null, 50);
    }

    /**
     * Encodes a blank 8x6 RGB image as PNG with desktop ImageIO; the upload check in
     * albumGifAndCameraImageAreSent relies on each call giving the same bytes.
     */
    public static byte[] png() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    ShadowActivity.IntentForResult menu(int id)
    {
        // Opens the media menu, clicks the entry whose view tag equals id (1 for the album, 2 for
        // the camera below), and returns the activity started for a result, or null if none was
        // started.
        view.findViewById(R.id.buddy_chat_media).performClick();
        idle(0);
        activity.getWindow().getDecorView().findViewWithTag(id).performClick();
        idle(0);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    void result(ShadowActivity.IntentForResult started, Uri image) throws Exception
    {
        // The bytes are registered under the URI before the result is delivered, so the app can
        // read the image through the content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png()));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(image));
        idle(0);
    }

    @Test
    public void albumGifAndCameraImageAreSent() throws Exception
    {
        open();
        // The picked URI ends in upper-case .GIF, and the test expects the stored file name to end
        // in lower-case .gif.
        result(menu(1), Uri.parse("content://media/picked/Dance.GIF"));
        ShadowActivity.IntentForResult camera = menu(2);
        // The camera intent carries the output URI in EXTRA_OUTPUT, so the test answers with that
        // same URI.
        result(camera, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        List<BBChatMsgInfo> sent = sent();
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).text.endsWith(".gif"));
        assertTrue(sent.get(1).text.endsWith(".jpg"));
        for (BBChatMsgInfo msg : sent)
        {
            assertEquals(BBChatMsgInfo.TYPE_IMAGE, msg.type);
            // The full image is stored under the name in msg.text with exactly the bytes given,
            // and a separate thumbnail file is stored too.
            assertArrayEquals(png(), server.getFile(msg.text));
            assertNotNull(server.getFile(msg.thumbnail));
        }
    }

    View hold()
    {
        // Switches the input bar to voice mode before looking up the hold-to-talk button.
        view.findViewById(R.id.buddy_chat_voice_note).performClick();
        return view.findViewById(R.id.buddy_chat_voice_note_hold);
    }

    static MotionEvent touch(View hold, int action, boolean inside)
    {
        int[] at = new int[2];
        hold.getLocationOnScreen(at);
        // Inside means the centre of the button in screen coordinates; outside means (-500, -500),
        // far off the view.
        return inside ? MotionEvent.obtain(0, 0, action, at[0] + hold.getWidth() / 2f, at[1] + hold.getHeight() / 2f, 0)
                : MotionEvent.obtain(0, 0, action, -500, -500, 0);
    }

    @Test
    public void voiceNoteKeptAndDropped()
    {
        open();
        // Waits 2000 ms first, because a press less than two seconds after opening doesn't start
        // recording (see the next test).
        idle(2000);
        View hold = hold();
        // The press goes to the button, but the release goes to the whole chat view, which must
        // still end the recording.
        hold.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_DOWN, true));
        idle(2000);
        view.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_UP, true));
        idle(300);
        BBChatMsgInfo voice = sent().get(0);
        assertEquals(BBChatMsgInfo.TYPE_VOICE, voice.type);
        // Held for 2000 ms, so the voice message's text carries its length in seconds, "2".
        assertEquals("2", voice.text);
        // The button is disabled right after a send and enabled again within the next 1000 ms.
        assertFalse(hold.isEnabled());
        idle(1000);
        assertTrue(hold.isEnabled());
        hold.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_DOWN, true));
        idle(1500);
        // Releasing at (-500, -500), outside the button, drops the 1500 ms recording, so the count
        // stays at one.
        view.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_UP, false));
        idle(300);
        assertEquals(1, sent().size());
    }

    @Test
    public void voiceNeedsTwoSecondsBetweenStartsAndOneSecondHeld()
    {
        open();
        View hold = hold();
        hold.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_DOWN, true));
        // Less than two seconds have passed since opening, so this press does not select the
        // button.
        assertFalse(hold.isSelected());
        idle(2000);
        hold.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_DOWN, true));
        assertTrue(hold.isSelected());
        // 900 ms is under the one-second minimum, so the release shows the "Too short to send"
        // toast and sends nothing.
        idle(900);
        view.dispatchTouchEvent(touch(hold, MotionEvent.ACTION_UP, true));
        idle(300);
        assertEquals("Too short to send", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void whisperTutorialOnceAndSlide()
    {
        // Undoes setUp, so opening shows the tutorial image and sets the flag.
        WhisperManager.getInstance().setTutorialShown(false, true);
        open();
        assertNotNull(activity.findViewById(R.id.imageView));
        assertTrue(WhisperManager.getInstance().isTutorialShown());
        // After 3000 ms the tutorial image is gone.
        idle(3000);
        assertNull(activity.findViewById(R.id.imageView));
        View slider = view.findViewById(R.id.whisper_slider);
        // A drag on the slider from x 0 to x 80 turns whisper mode on, which makes the timer
        // visible.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 80, 5, 0));
        assertEquals(View.VISIBLE, view.findViewById(R.id.whispter_timer).getVisibility());
    }

    @Test
    public void flakeEventShowersOnceItsImageIsDownloaded() throws Exception
    {
        open();
        // BTChatView keeps its flakes in a private list, which is read by reflection.
        Field flakes = BTChatView.class.getDeclaredField("flakes");
        flakes.setAccessible(true);
        // frames wait until the shower is counted
        ShadowChoreographer.setPaused(true);
        // Pushes one event whose time has already passed and one 60000 ahead, whose image WebStub
        // serves; only then do the 16 counted flakes appear.
        FlakeServerStub.pushFlake(3, "http://flakes/old.png", TimeUtils.now() - 1);
        WebStub.getInstance().put("http://flakes/snow.png", png());
        FlakeServerStub.pushFlake(4, "http://flakes/snow.png", TimeUtils.now() + 60000);
        idle(0);
        assertEquals(16, ((List<?>) flakes.get(view)).size());
        ShadowChoreographer.setPaused(false);
        // With frames running again, 10 s of fake time clears every flake.
        idle(10000);
        assertEquals(0, ((List<?>) flakes.get(view)).size());
    }

    /**
     * Clicks the positive button of the newest AlertDialog, then drains the looper.
     */
    void confirm()
    {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    void forward(int type, Object item)
    {
        // The item must be in place before open(), which acts on it; the 400 ms wait lets any
        // confirmation dialog or direct send happen.
        ForwardManager.getInstance().setForward(type, item);
        open();
        idle(400);
    }

    @Test
    public void forwardedTextIsSentOnConfirm()
    {
        forward(0, new ChatTextContent("see you at 8"));
        confirm();
        assertEquals("see you at 8", sent().get(0).text);
        // A sent forward item is cleared from ForwardManager.
        assertNull(ForwardManager.getInstance().getForwardItem());
    }

    @Test
    public void forwardTypeSwitch()
    {
        // Type 8 shows no dialog and sends nothing, so the vote below is the first message.
        forward(8, "unsupported");
        assertNull(ShadowAlertDialog.getLatestDialog());
        // Type 4 (a vote) is sent straight away without a dialog, with the vote text unchanged.
        forward(4, new VoteForwardContent(new BBVoteInfo("Where?\nHill\nLake")));
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals("Where?\nHill\nLake", sent().get(0).text);
        // Type 9 (a web share) shows a popup with the URL; the typed message is sent before the
        // URL, separated by one space.
        forward(9, new WebShareContent("http://x.org/a", "A page", "", "", -1));
        Dialog popup = ShadowAlertDialog.getLatestDialog();
        assertEquals("http://x.org/a", ((TextView) popup.findViewById(R.id.item_description)).getText().toString());
        ((TextView) popup.findViewById(R.id.msg_text)).setText("look");
        confirm();
        assertEquals("look http://x.org/a", sent().get(1).text);
    }

    @Test
    public void encryptedImageNeedsBothFiles() throws Exception
    {
        // Only the main file w1.jpg exists at first, so the confirmed encrypted preview sends
        // nothing; once t1.jpg is saved too, it goes out as a whisper message.
        AppDataManager.getInstance().saveFile("w1.jpg", new byte[] { 1 });
        ChatImageItem image = new ChatImageItem("w1.jpg", "t1.jpg", "0", 1, true, 0, 0);
        ForwardManager.getInstance().setPreview(1, image);
        open();
        confirm();
        assertTrue(sent().isEmpty());
        AppDataManager.getInstance().saveFile("t1.jpg", new byte[] { 2 });
        ForwardManager.getInstance().setPreview(1, image);
        open();
        confirm();
        assertTrue(sent().get(0).whisper);
    }
}
