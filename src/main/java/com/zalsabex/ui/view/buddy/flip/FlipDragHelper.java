/*
 * Stores the raw screen position at touch down and reports later positions as whole-pixel offsets
 * from it. The constructor's flag is not used.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.MotionEvent;

final class FlipDragHelper {

	private float downX, downY;

	FlipDragHelper(boolean vertical) {
	}

	void start(MotionEvent event) {
		downX = event.getRawX();
		downY = event.getRawY();
	}

	int dx(MotionEvent event) {
		return (int) (event.getRawX() - downX);
	}

	int dy(MotionEvent event) {
		return (int) (event.getRawY() - downY);
	}
}
