package com.zalsabex.ui.view.buddy.flip;

import android.view.MotionEvent;
import android.view.View;

final class FlipTouchListener implements View.OnTouchListener {

	private final BTBuddyFlipView view;

	FlipTouchListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// a fling is seen on release, before the drop acts on the drag state it sets
		view.gestureHelper.detector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			view.dragHelper.start(event);
			break;
		case MotionEvent.ACTION_MOVE:
			view.dragController.drag(view.dragHelper.dx(event), view.dragHelper.dy(event));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			view.dragController.drop();
			break;
		}
		return true;
	}
}
