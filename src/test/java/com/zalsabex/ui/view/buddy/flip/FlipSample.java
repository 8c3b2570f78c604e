package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;

import com.zalsabex.Red.R;
import com.zalsabex.start.StartScreen;

import java.util.concurrent.Callable;

/** Flip with three people near the device: the first is shown, then a pass moves on to the next. */
public class FlipSample extends FlipTestBase implements Callable<Activity> {

	@Override
	public Activity call() {
		givePeople("Ann", "Bob", "Cat");
		Activity activity = start(null);
		idle(1);
		StartScreen.print(activity.findViewById(R.id.user_name), "first: ");
		activity.findViewById(R.id.flip_dislike_btn).performClick();
		return activity;
	}
}
