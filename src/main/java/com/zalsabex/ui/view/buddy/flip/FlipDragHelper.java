package com.zalsabex.ui.view.buddy.flip;

import android.view.MotionEvent;

/**
 * How far the finger moved since it went down on the card.
 */
final class FlipDragHelper {

	private final boolean vertical;
	private float downX, downY;

	/** vertical: the card follows the finger up and down too. */
	FlipDragHelper(boolean vertical) {
		this.vertical = vertical;
	}

	void start(MotionEvent event) {
		downX = event.getRawX();
		downY = event.getRawY();
	}

	int dx(MotionEvent event) {
		return (int) (event.getRawX() - downX);
	}

	int dy(MotionEvent event) {
		return vertical ? (int) (event.getRawY() - downY) : 0;
	}
}
