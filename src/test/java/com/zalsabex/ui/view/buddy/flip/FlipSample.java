package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;

import java.util.concurrent.Callable;

/** Flip with three people near the device. */
public class FlipSample extends FlipTestBase implements Callable<Activity> {

	@Override
	public Activity call() {
		givePeople("Ann", "Bob", "Cat");
		return start(null);
	}
}
