/*
 * Moves the profile card with the finger and turns the release into a like or dislike. drag()
 * tracks a drag state: 1 for past a quarter of the card width to the right, 2 for past it to the
 * left, and 0 otherwise. drop() reads that state, puts the card back, and clicks the like or
 * dislike button.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;
import android.widget.FrameLayout;

final class FlipDragController {

	private final BTFlipDragView dragView;
	private final BTBuddyFlipView view;

	FlipDragController(BTFlipDragView dragView, BTBuddyFlipView view) {
		this.dragView = dragView;
		this.view = view;
	}

	void drag(int dx, int dy) {
		// isDragging marks the first move of a gesture, so the cached image is set once per drag.
		if (!view.isDragging) {
			view.isDragging = true;
			dragView.setBackgroundDrawable(view.getCachedView());
			view.avatarFrame.setVisibility(View.INVISIBLE);
		}
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragView.getLayoutParams();
		params.leftMargin = BTBuddyFlipView.leftMargin + dx;
		params.topMargin = BTBuddyFlipView.topMargin + dy;
		dragView.setLayoutParams(params);
		// Tilt grows with the offset; for example, dx 100 gives a 5 degree rotation.
		dragView.setRotation(dx / 20f);
		int limit = BTBuddyFlipView.flipViewWidth / 4;
		// Example: a card width of 400 gives a limit of 100, so dx 120 sets 1, dx -120 sets 2 and
		// dx 50 sets 0.
		dragView.setDragState(dx > limit ? 1 : dx < -limit ? 2 : 0);
	}

	void drop() {
		// The state is read first because setDragState(0) below clears it.
		int state = dragView.getDragState();
		view.isDragging = false;
		dragView.resetDrag();
		dragView.setDragState(0);
		view.resetFlipView();
		view.avatarFrame.setVisibility(View.VISIBLE);
		if (state == 1) {
			view.likeButton.performClick();
		} else if (state == 2) {
			view.dislikeButton.performClick();
		}
	}
}
