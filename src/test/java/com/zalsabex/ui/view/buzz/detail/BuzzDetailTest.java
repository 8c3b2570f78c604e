/*
 * Robolectric tests of the buzz post detail screen. Users come from ServerStub, and posts,
 * comments, media, games and recorded commands come from BuzzServerStub. setUp resets both stubs,
 * adds Me (1) and Ann (2) and signs in as 1. open() launches through
 * BTClubBuzzDetailActivity.showPost from a blank activity and builds the detail activity from the
 * intent that call started, so the real launch path is covered. Assertions read views, the latest
 * dialog, intents the detail screen started and the command strings in server.received.
 */
package com.zalsabex.ui.view.buzz.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;
import com.zalsabex.ui.view.club.ClubChatMediaTest;
import com.btalk.stub.BuzzServerStub;
import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;
import com.btalk.stub.WebStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuzzDetailTest {
	static final BuzzServerStub server = BuzzServerStub.getInstance();
	Activity activity;

	@Before
	public void setUp() {
		ServerStub.getInstance().reset();
		server.reset();
		// Me (1) is the signed-in user; Ann (2) writes most posts.
		ServerStub.getInstance().addUser(1, "Me", 0, 0, 11, 0, 0);
		ServerStub.getInstance().addUser(2, "Ann", 1, 0, 12, 0, 0);
		SignIn.signIn(1);
	}

	static void idle() {
		// Runs every pending main-looper task without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void open(String id) {
		// showPost needs an activity to start from; the detail activity is then built from the
		// intent it recorded.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		BTClubBuzzDetailActivity.showPost(from, id);
		idle();
		// Replaces activity on each call, so later helpers read the newest screen.
		activity = Robolectric.buildActivity(BTClubBuzzDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	void open(String id, int type, String memo) {
		server.addPost(id, 2, type, memo);
		server.addMedia(id, "http://f/" + id, null, memo, "video");
		open(id);
	}

	View v(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	boolean shown(int id) {
		return v(id).getVisibility() == View.VISIBLE;
	}

	void click(int id) {
		v(id).performClick();
		idle();
	}

	static AlertDialog dialog() {
		// Every dialog these tests open is treated as an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void pick(int i) {
		shadowOf(dialog()).clickOnItem(i);
		idle();
	}

	static void ok() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	String comments() {
		String all = "";
		ViewGroup list = (ViewGroup) v(R.id.dl_item_comment);
		for (int i = 0; i < list.getChildCount(); i++)
			all += ((TextView) list.getChildAt(i)).getText() + "|";
		return all;
	}

	ViewGroup pictures() {
		// The picture area's first child holds one view per picture.
		return (ViewGroup) ((ViewGroup) v(R.id.dl_item_pic)).getChildAt(0);
	}

	/** Volley answers on its own thread, then after its 100 ms batch. */
	static boolean drawn(View image) throws Exception {
		// Up to 99 rounds of 20 ms real sleep plus 20 ms looper time, about 2 s. The sleep lets
		// the network thread answer and the looper time lets the batched delivery run. The loop
		// stops as soon as a drawable is set.
		for (int t = 0; t < 99 && ((ImageView) image).getDrawable() == null; t++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		return ((ImageView) image).getDrawable() != null;
	}

	BuzzServerStub.Post picturePost(String id, int user) throws Exception {
		// The link in this text becomes the one ClickableSpan counted in showsThePost.
		BuzzServerStub.Post p = server.addPost(id, user, 1, "See http://a.example/x now");
		p.address = "Main St";
		for (int i = 1; i < 3; i++) {
			server.addMedia(id, "http://f/" + i, null, null, null);
			WebStub.getInstance().put("http://f/" + i, ClubChatMediaTest.png());
		}
		return p;
	}

	String sharedTexts() {
		return text(R.id.content_sharing_item_title) + "|" + text(R.id.content_sharing_item_description);
	}

	@Test
	public void showsThePost() throws Exception {
		// Mentioning user 1 is shown as "@Me".
		picturePost("b1", 2).mentions.add(1);
		open("b1");
		assertEquals("Ann", text(R.id.dl_item_username));
		Spanned message = (Spanned) ((TextView) v(R.id.dl_item_message)).getText();
		assertEquals(1, message.getSpans(0, message.length(), ClickableSpan.class).length);
		assertEquals("@Me", text(R.id.dl_item_mention_user));
		assertEquals(2, pictures().getChildCount());
		assertTrue(drawn(pictures().getChildAt(0)) && drawn(pictures().getChildAt(1)));
		assertEquals("Main St", text(R.id.dl_item_address));
		assertFalse(text(R.id.dl_item_time).isEmpty());
		assertTrue(shown(R.id.dl_item_btn_rate) && shown(R.id.dl_item_btn_comments) && shown(R.id.dl_item_btn_more));
		// On someone else's picture post, the failed marker, delete and voice are all hidden.
		assertFalse(shown(R.id.dl_item_failed) || shown(R.id.dl_item_btn_delete) || shown(R.id.dl_voice));
	}

	@Test
	public void commentsWhenSendIsEnabledByAnyTextAndClosesOnATouchOutside() {
		open("b2", 0, "hi");
		click(R.id.dl_item_btn_comments);
		assertTrue(shown(R.id.dl_comment_edit));
		EditText input = (EditText) v(R.id.comment_content);
		assertFalse(v(R.id.comment_btn_send).isEnabled());
		// A lone space enables send, so any text counts here, unlike the club chat's trimmed
		// check.
		input.setText(" ");
		assertTrue(v(R.id.comment_btn_send).isEnabled());
		input.setText("");
		assertFalse(v(R.id.comment_btn_send).isEnabled());
		input.setText("Nice");
		click(R.id.comment_btn_send);
		assertEquals("Me: Nice|", comments());
		assertFalse(shown(R.id.dl_comment_edit));
		click(R.id.dl_item_btn_comments);
		((BTClubBuzzDetailActivity) activity).getActionView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		idle();
		assertFalse(shown(R.id.dl_comment_edit));
	}

	void mine(String id, int state, int age) {
		BuzzServerStub.Post p = server.addPost(id, 1, 0, "mine");
		p.state = state;
		// Moves the post's time back by age, so the post looks that much older.
		p.time -= age;
		open(id);
	}

	@Test
	public void deletesOwnPostsAndResendsOrDeletesFailedOnesAfterTheWait() {
		// A sent own post (state 0) offers delete; OK removes it and finishes the screen.
		mine("b3", 0, 0);
		click(R.id.dl_item_btn_delete);
		ok();
		assertNull(server.getPost("b3"));
		assertTrue(activity.isFinishing());
		// Failed (state 1) but only 20 old: no failed marker, delete or block yet, so the wait
		// lies between 20 and 610.
		mine("f", 1, 20);
		assertFalse(shown(R.id.dl_item_failed) || shown(R.id.dl_item_btn_delete) || shown(R.id.dl_item_btn_block));
		mine("b3r", 1, 610);
		click(R.id.dl_item_failed);
		// Item 0 resends the post (state back to 0, delete shown). Item 1 on the next post deletes
		// it and finishes the screen.
		pick(0);
		assertEquals(0, server.getPost("b3r").state);
		assertTrue(shown(R.id.dl_item_btn_delete) && !shown(R.id.dl_item_failed));
		mine("b3d", 1, 700);
		click(R.id.dl_item_failed);
		pick(1);
		assertNull(server.getPost("b3d"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reportsWithEachReasonItsTitleAndAShortText() {
		open("b4", 0, "buy now");
		// The expected reason code for the dialog item at each index.
		int[] reasons = {60, 61, 64, 62, 63};
		for (int i = 0; i < 5; i++) {
			click(R.id.dl_item_btn_more);
			pick(0);
			// The label is read before picking, so the expected message can be built from it.
			CharSequence label = shadowOf(dialog()).getItems()[i];
			pick(i);
			assertEquals(activity.getString(R.string.label_buzz_reported_for, label), shadowOf(dialog()).getMessage().toString());
			((EditText) shadowOf(dialog()).getView()).setText("x".repeat(120));
			ok();
			assertEquals("report b4 1 " + reasons[i] + " " + "x".repeat(100), server.received.get(i));
		}
	}

	@Test
	public void copiesTheText() {
		open("b5", 0, "copy me");
		v(R.id.dl_item_message).performLongClick();
		// Item 0 of the long-press menu copies the message text to the clipboard.
		pick(0);
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText());
	}

	@Test
	public void opensPeoplePlacesAndPictures() throws Exception {
		// The post is Me's own (user 1) with share mode 2, whose privacy tap toasts the
		// circle-share label.
		picturePost("b6", 1).shareMode = 2;
		open("b6");
		click(R.id.dl_item_avatar);
		assertEquals(1, started().getIntExtra("user_id", 0));
		click(R.id.dl_item_address);
		// The address opens a geo URI with the space encoded as %20.
		assertEquals("geo:0,0?q=Main%20St", started().getDataString());
		pictures().getChildAt(1).performClick();
		idle();
		// Tapping the second picture opens the viewer at index 1.
		assertEquals(1, started().getIntExtra("index", 0));
		click(R.id.dl_item_privacy);
		assertEquals(activity.getString(R.string.label_circle_share), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playsAVoiceNoteOfTheLengthItHas() {
		// A 2500 ms clip displays as "3″".
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
		MediaPlayer[] player = new MediaPlayer[1];
		// Captures the created player so the test can check that it plays.
		ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
		// One byte at the voice URL lets the fetch succeed; the length comes from the media info
		// above.
		WebStub.getInstance().put("http://f/v", new byte[] {1});
		open("v", 2, null);
		assertEquals("▶ 3″", text(R.id.dl_voice));
		click(R.id.dl_voice);
		assertTrue(player[0].isPlaying());
	}

	@Test
	public void itemTypesShowTheirOwnPanels() {
		open("t0", 0, "{}");
		assertFalse(shown(R.id.dl_item_pic) || shown(R.id.dl_voice) || shown(R.id.forum_message_panel));
		// "large":1 selects the big layout over the small one.
		open("t3", 3, "{\"title\":\"R\",\"url\":\"http://r\",\"large\":1}");
		assertTrue(shown(R.id.rich_message_panel) && shown(R.id.big_layout) && !shown(R.id.small_layout));
		click(R.id.rich_message_panel);
		assertEquals("http://r", started().getDataString());
		// Game 7, named Go, labels the post "From Go" and adds one picture.
		server.addGame(7, "Go");
		open("t4", 4, "{\"game\":7}");
		assertEquals("From Go", text(R.id.dl_item_label));
		assertEquals(1, ((ViewGroup) v(R.id.dl_item_pic)).getChildCount());
		// Added without a media entry, and with no url the sharing panel stays hidden.
		server.addPost("t5e", 2, 5, "{}");
		open("t5e");
		assertFalse(shown(R.id.content_sharing_panel));
		open("t5", 5, "{\"url\":\"http://c\"}");
		assertTrue(shown(R.id.content_sharing_panel) && shown(R.id.play_icon));
		click(R.id.content_sharing_panel);
		assertEquals("http://c", started().getDataString());
		open("t6", 6, "{\"title\":\"G\",\"url\":\"http://g\"}");
		click(R.id.content_sharing_panel);
		assertEquals("http://g", started().getDataString());
		open("t7", 7, "{\"title\":\"Bob\",\"avatar\":12,\"user\":2}");
		// Type 7 shows an avatar preview instead of an image, and its panel opens user 2's
		// profile.
		assertTrue(shown(R.id.avatar_preview) && !shown(R.id.content_sharing_img_preview) && !shown(R.id.play_icon));
		click(R.id.content_sharing_panel);
		assertEquals(2, started().getIntExtra("user_id", 0));
		open("t8", 8, "{\"title\":\"F\",\"content\":\"C\",\"url\":\"http://fo\"}");
		assertEquals("F", text(R.id.bar_url_title));
	}

	@Test
	public void sharedContentFallsBackToItsLink() {
		// Title and description show as given. With neither, the url fills both. A blank
		// description leaves the title as the url and the description empty.
		open("c1", 5, "{\"title\":\"T\",\"description\":\"D\",\"url\":\"http://c\"}");
		assertEquals("T|D", sharedTexts());
		open("c2", 5, "{\"url\":\"http://c\",\"type\":-1}");
		assertEquals("http://c|http://c", sharedTexts());
		open("c3", 5, "{\"url\":\"http://c\",\"description\":\" \"}");
		assertEquals("http://c|", sharedTexts());
	}

	@Test
	public void ratesThePost() {
		open("b7", 0, "x");
		click(R.id.dl_item_btn_rate);
		pick(0);
		// Item 0 of the rate menu records this command.
		assertEquals("rate b7 1 1", server.received.get(0));
	}

	@Test
	public void followsLiveChanges() {
		open("b8", 0, "x");
		// A comment added after opening appears after idling, without reopening the screen.
		int comment = server.addComment("b8", 2, "hello");
		idle();
		assertEquals("Ann: hello|", comments());
		// Re-adding user 2 as Anna renames the author in the header.
		ServerStub.getInstance().addUser(2, "Anna", 1, 0, 12, 0, 0);
		server.deleteComment("b8", comment);
		idle();
		assertEquals("", comments());
		assertEquals("Anna", text(R.id.dl_item_username));
		// Deleting the post closes the screen.
		server.deletePost("b8");
		idle();
		assertTrue(activity.isFinishing());
		open("b8b", 0, "x");
		click(R.id.dl_item_btn_rate);
		// Item 1 of the same menu sends "ban 1 2" and closes the screen.
		pick(1);
		assertTrue(server.received.contains("ban 1 2") && activity.isFinishing());
	}
}
