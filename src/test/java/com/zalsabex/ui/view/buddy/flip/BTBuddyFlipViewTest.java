/*
 * Robolectric tests of the flip screen, driven through FlipTestBase and its shared ServerStub.
 * setUp seeds Ann, Bob and Cat (ids 10, 11, 12) and turns off like confirmation. Each test then
 * starts the activity, acts by clicks, swipes, location updates or clock advances, and checks
 * texts, dialogs, started intents and server likes. The dialog helpers always read the AlertDialog
 * Robolectric recorded last, so an assertion refers to whichever dialog opened most recently.
 */
package com.zalsabex.ui.view.buddy.flip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;
import com.btalk.manager.BBImageCacheManager;
import com.btalk.manager.WhisperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BTBuddyFlipViewTest extends FlipTestBase {

	@Before
	public void setUp() {
		givePeople("Ann", "Bob", "Cat");
		// With this off, likes go straight through; only the confirm test sets it true to see
		// "Like Ann?".
		WhisperManager.getInstance()._setBoolean("flip_like_confirm", false);
	}

	private void click(int id) {
		view.findViewById(id).performClick();
		// Runs the tasks already due without moving the clock, so the screen settles before the
		// next assertion.
		idle(0);
	}

	private static AlertDialog dialog() {
		// Null until some AlertDialog has been shown in the test, which the reminder test relies
		// on.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	private static void ok() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	private static Intent started() {
		// Each call consumes one started intent, so successive calls return successive activities.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Clicks the filter button; its icon before the click. */
	private int clickFilter() {
		// Found by position: the first child of the third child of the view's first child, so
		// reordering that layout breaks this lookup.
		ImageButton button = (ImageButton) ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(2)).getChildAt(0);
		button.performClick();
		idle(0);
		// The click only opens a menu or dialog, so the icon read here is still the filter in
		// force: all, then male after menu item 0, then female after choosing 258.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void browseShowsHeadThenNoMoreThenTryAgain() {
		// User 10 is Ann; three images display as " 3".
		server.getUser(10).images = 3;
		start(null);
		assertEquals("Ann", text(R.id.user_name));
		// person() puts id 10 at LAT + 0.0009°, about 100 m from here(), hence 0.1 km.
		assertEquals("0.1 km away", text(R.id.flip_profile_location));
		assertEquals(" 3", text(R.id.zalsabex_flip_profile_images));
		assertTrue(text(R.id.profile_gender_age).matches("\\d+"));
		// Three passes use up Ann, Bob and Cat, leaving the queue empty.
		for (int i = 0; i < 3; i++) {
			click(R.id.flip_dislike_btn);
		}
		assertEquals("No more people nearby.", text(R.id.zalsabex_flip_error_message));
		// Dan is added only after the queue ran dry, so he can appear only through try again.
		person(20, "Dan", 0);
		click(R.id.flip_try_again);
		assertEquals("Dan", text(R.id.user_name));
	}

	@Test
	public void likeConfirmsOnceMatchesMutualAndDragsRight() {
		WhisperManager.getInstance()._setBoolean("flip_like_confirm", true);
		// Ann has already liked user 1, so liking her back is mutual.
		server.like(10, 1);
		start(null);
		click(R.id.flip_like_btn);
		assertEquals("Like Ann?", message());
		ok();
		// After OK, the confirm dialog is followed by the match dialog, and the like reaches the
		// server.
		assertEquals("You and Ann like each other!", message());
		assertTrue(server.hasLiked(1, 10));
		assertEquals("Bob", text(R.id.user_name));
		// A 150 px drag to the right over 200 ms steps counts as a like. No new dialog opens, so
		// the match message is still the latest one.
		swipe(150, 200);
		assertTrue(server.hasLiked(1, 11));
		assertEquals("Cat", text(R.id.user_name));
		assertEquals("You and Ann like each other!", message());
	}

	@Test
	public void passByButtonAndFlingLeftWhileShortDragGoesBack() {
		start(null);
		click(R.id.flip_dislike_btn);
		assertEquals("Bob", text(R.id.user_name));
		// A slow 40 px drag left snaps back and keeps Bob. The fast 60 px drag at 10 ms steps
		// passes him, and no like is recorded for either.
		swipe(-40, 300);
		assertEquals("Bob", text(R.id.user_name));
		swipe(-60, 10);
		assertEquals("Cat", text(R.id.user_name));
		assertFalse(server.hasLiked(1, 10) || server.hasLiked(1, 11));
	}

	@Test
	public void infoButtonAndTapWithoutDragShowProfile() {
		start(null);
		click(R.id.flip_info_btn);
		// Builds the profile activity from the intent the info click started, in order to read
		// what it shows.
		ViewGroup content = Robolectric.buildActivity(BTBuddyProfileActivity.class, started()).setup().get()
				.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().matches("Ann\n\\d+\nFemale\n0.1 km away"));
		// With the low-RAM flag set and the screen restarted, a plain tap on the card opens Ann's
		// profile (user_id 10).
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
		start(null);
		view.flipView.performClick();
		assertEquals(10, started().getIntExtra("user_id", 0));
	}

	@Test
	public void filterByMenuThenByDialogWhereRegionEnablesIt() {
		start(null);
		assertEquals(R.drawable.look_around_all_icon, clickFilter());
		// Without a region, the filter button opens a popup menu. Item 0 skips Ann (gender 1) and
		// shows Bob (gender 0), and the icon becomes male.
		ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.getChildAt(0).performClick();
		idle(0);
		assertEquals("Bob", text(R.id.user_name));
		// Once a region exists, the same button opens the filter dialog instead, pre-checked on
		// 257.
		server.addRegion("US");
		assertEquals(R.drawable.male_stroke_icon, clickFilter());
		RadioGroup types = (RadioGroup) dialog().findViewById(257).getParent();
		assertEquals(257, types.getCheckedRadioButtonId());
		// 258 is the females button, so after OK Ann is shown again.
		types.check(258);
		ok();
		assertEquals("Ann", text(R.id.user_name));
		assertEquals(R.drawable.female_stroke_icon, clickFilter());
	}

	@Test
	public void locationUpdatesLookNearbyWhileShown() {
		// No names: the stub is reset with nobody nearby.
		givePeople();
		start(null);
		assertEquals("No more people nearby.", text(R.id.zalsabex_flip_error_message));
		person(10, "Ann", 1);
		// A location update while the screen runs triggers a fresh nearby lookup that finds Ann.
		locations().simulateLocation(here());
		idle(0);
		assertEquals("Ann", text(R.id.user_name));
		// Pausing removes every location listener.
		controller.pause();
		assertTrue(locations().getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void avatarLocksControlsUntilItArrivesOrFifteenSecondsPass() {
		// At 1000 ms per answer, after one second Ann's name is shown but like stays off while the
		// avatar loads; after another second the avatar is there and the controls are on.
		server.setLatency(1000);
		start(null);
		idle(1);
		assertEquals("Ann", text(R.id.user_name));
		assertFalse(view.likeButton.isEnabled());
		assertTrue(view.loadingImage.isShown());
		idle(1);
		assertTrue(view.likeButton.isEnabled());
		assertFalse(view.loadingImage.isShown());
		// At 20 s latency Bob's avatar never arrives, yet the controls come back after 15 s;
		// isDownloaded(11) being false shows the timeout was the cause.
		server.setLatency(20000);
		click(R.id.flip_dislike_btn);
		assertFalse(view.likeButton.isEnabled());
		idle(15);
		assertTrue(view.likeButton.isEnabled());
		assertFalse(BBImageCacheManager.getInstance().isDownloaded(11));
	}

	@Test
	public void reminderShowsOnceAfterTenFlips() {
		// Twelve people, so the queue does not run out during eleven flips.
		givePeople("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L");
		start(null);
		// Nine alternating pass/like flips show no dialog. The tenth shows the reminder, and the
		// eleventh leaves that same dialog as the latest, so it shows once.
		for (int i = 0; i < 9; i++) {
			click(i % 2 == 0 ? R.id.flip_dislike_btn : R.id.flip_like_btn);
		}
		assertNull(dialog());
		click(R.id.flip_dislike_btn);
		AlertDialog reminder = dialog();
		assertEquals("Update your avatar?", message());
		click(R.id.flip_dislike_btn);
		assertSame(reminder, dialog());
	}

	@Test
	public void queuedUserFirstAndNetworkErrorWhileTheyLoad() {
		server.setLatency(20000);
		// Cat (12) is queued first. With 20 s latency the network error shows at 15 s, and Cat
		// appears once her answer lands at 20 s.
		start(new Intent().putExtra("user_id", 12));
		idle(15);
		assertEquals("Network error.", text(R.id.zalsabex_flip_error_message));
		idle(5);
		assertEquals("Cat", text(R.id.user_name));
	}

	@Test
	public void unknownQueuedUserAndMissingAvatarArePassedOver() {
		// Ann has no avatar and user 99 does not exist, so both are passed over and Bob comes
		// first.
		server.putAvatar(10, null);
		start(new Intent().putExtra("user_id", 99));
		assertEquals("Bob", text(R.id.user_name));
	}
}
