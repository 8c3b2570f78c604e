/*
 * Action-bar button that shows the all-people icon. A click opens the look-around filter of the
 * owning flip view, anchored at the clicked view; subclasses change only the icon, so they open
 * the same filter.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.Red.R;
import com.btalk.ui.control.BBActionBarButton;

class DefaultFilterButton extends BBActionBarButton {

	private final BTBuddyFlipView view;

	DefaultFilterButton(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public int getDrawable() {
		return R.drawable.look_around_all_icon;
	}

	@Override
	public void doAction(View v) {
		view.showLookAroundFilter(null, v);
	}
}
