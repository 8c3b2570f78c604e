/*
 * Drag container that remembers a drag state and shows a like or nope stamp child to match it.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.Red.R;

public final class BTFlipDragView extends FrameLayout {

	private int dragState;

	public BTFlipDragView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 0 resting, 1 a release likes, 2 a release passes. */
	void setDragState(int state) {
		dragState = state;
		ImageView stamp = (ImageView) findViewById(R.id.flip_stamp);
		// Any state other than 1 picks the nope image, but 0 hides the stamp, so nope is seen for
		// 2 or any other non-zero value.
		stamp.setImageResource(state == 1 ? R.drawable.flip_stamp_like : R.drawable.flip_stamp_nope);
		stamp.setVisibility(state == 0 ? GONE : VISIBLE);
	}

	int getDragState() {
		return dragState;
	}

	void resetDrag() {
		// Only the rotation is reset; the drag state and the stamp stay as they were set.
		setRotation(0);
	}
}
