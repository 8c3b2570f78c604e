/*
 * Turns a mostly horizontal fling into the drag states a long drag uses: 1 for rightward and 2 for
 * leftward. A fling whose vertical speed is equal to or greater than its horizontal speed is left
 * unhandled and returns false.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlipGestureHelper extends GestureDetector.SimpleOnGestureListener {

	final GestureDetector detector;
	private final BTBuddyFlipView view;

	FlipGestureHelper(BTBuddyFlipView view) {
		this.view = view;
		// The detector calls back into this listener and acts only on the touch events its owner
		// passes to it.
		detector = new GestureDetector(view.getContext(), this);
	}

	@Override
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		view.flipView.setDragState(velocityX > 0 ? 1 : 2);
		return true;
	}
}
