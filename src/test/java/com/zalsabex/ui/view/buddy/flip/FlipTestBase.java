/*
 * Shared setup for the flip tests and sample. It seeds the ServerStub singleton with people placed
 * north of a fixed point, gives the Robolectric location manager that point as last known, then
 * starts BTBuddyFlipActivity and keeps its controller and view. givePeople must run before start
 * because it resets the stub and signs in user 1. view and controller are set only by start, so
 * text and swipe need start first.
 */
package com.zalsabex.ui.view.buddy.flip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.btalk.stub.ServerStub;
import com.btalk.stub.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

public class FlipTestBase {

	/**
	 * The device position; here() and every person's position derive from it.
	 */
	static final double LAT = 1.3, LNG = 103.8;
	/**
	 * A static singleton shared by all tests, reset only through givePeople.
	 */
	static final ServerStub server = ServerStub.getInstance();
	BTBuddyFlipView view;
	ActivityController<BTBuddyFlipActivity> controller;

	static void givePeople(String... names) {
		server.reset();
		SignIn.signIn(1);
		for (int i = 0; i < names.length; i++) {
			// Ids start at 10, and gender (i + 1) % 2 alternates from 1: Ann 1, Bob 0, Cat 1.
			person(10 + i, names[i], (i + 1) % 2);
		}
	}

	/** A person about 100 m away per id step; gender 0 male, 1 female. */
	static void person(int id, String name, int gender) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4×4 PNG serves as the avatar bytes.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		server.putAvatar(id, png.toByteArray());
		// Latitude moves by (id − 9) × 0.0009°, about 100 m per step: id 10 is about 100 m away
		// and id 12 about 300 m.
		server.addUser(id, name, gender, 19950601, id, LAT + (id - 9) * 0.0009, LNG);
	}

	static ShadowLocationManager locations() {
		return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}

	static Location here() {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(LAT);
		location.setLongitude(LNG);
		return location;
	}

	Activity start(Intent intent) {
		// Set before setup so the activity has a position as soon as it starts.
		locations().setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here());
		controller = Robolectric.buildActivity(BTBuddyFlipActivity.class, intent).setup();
		view = (BTBuddyFlipView) controller.get().getActionView();
		idle(0);
		return controller.get();
	}

	static void idle(long seconds) {
		// Advances the Robolectric clock by the given seconds and runs what falls due; 0 runs only
		// tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	String text(int id) {
		View v = view.findViewById(id);
		// A hidden view reads as "", so tests can compare texts without checking visibility first.
		return v.isShown() ? ((TextView) v).getText().toString() : "";
	}

	/** A finger moving dx across the card in four steps of stepMs, then lifted. */
	void swipe(int dx, long stepMs) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// x runs 100, 100 + dx/3, 100 + 2dx/3, 100 + dx and stays there for the UP event. dx
			// 150 gives 100, 150, 200, 250, 250, and the event times span 4 × stepMs.
			view.flipView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMs, action, 100 + dx * Math.min(i, 3) / 3f, 100, 0));
		}
		idle(0);
	}
}
