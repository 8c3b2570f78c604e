package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;

import com.zalsabex.Red.R;
import com.zalsabex.start.StartScreen;
import com.btalk.manager.WhisperManager;

import java.util.concurrent.Callable;

/** Flip with three people near the device: the first is shown, then a pass moves on to the next. */
public class FlipSample extends FlipTestBase implements Callable<Activity> {

	@Override
	public Activity call() {
		givePeople("Ann", "Bob", "Cat");
		WhisperManager.getInstance()._setBoolean("flip_like_confirm", false);
		Activity activity = start(true, null);
		System.out.println("=== flip: the first person ===");
		StartScreen.print(activity.getWindow().getDecorView(), "");
		view.findViewById(R.id.flip_dislike_btn).performClick();
		return activity;
	}
}
