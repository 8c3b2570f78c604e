/*
 * Builds the buzz detail screen for StartScreen. Leo posts text with a link and an address, and
 * there are two comments. The screen is opened through showPost from a blank activity. A third
 * comment is added once the screen is up, so it arrives as a live change, and the comment button
 * is clicked before returning.
 */
package com.zalsabex.ui.view.buzz.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalsabex.Red.R;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;
import com.btalk.stub.BuzzServerStub;
import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class BuzzSample implements Callable<Activity> {
	@Override
	public Activity call() {
		ServerStub.getInstance().addUser(1, "Mia", 1, 0, 1, 0, 0);
		ServerStub.getInstance().addUser(2, "Leo", 0, 0, 2, 0, 0);
		SignIn.signIn(1);
		BuzzServerStub server = BuzzServerStub.getInstance();
		server.addPost("p1", 2, 0, "Sunset at the pier tonight, see http://example.com/pier").address = "Pier 7";
		server.addComment("p1", 1, "Looks great!");
		server.addComment("p1", 2, "Thanks, come along next time");
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		BTClubBuzzDetailActivity.showPost(from, "p1");
		shadowOf(Looper.getMainLooper()).idle();
		Activity detail = Robolectric.buildActivity(BTClubBuzzDetailActivity.class,
				shadowOf(from).getNextStartedActivity()).setup().get();
		// Added after the detail activity exists, so the screen must pick it up as a live update.
		server.addComment("p1", 1, "On my way!");
		detail.findViewById(R.id.dl_item_btn_comments).performClick();
		return detail;
	}
}
