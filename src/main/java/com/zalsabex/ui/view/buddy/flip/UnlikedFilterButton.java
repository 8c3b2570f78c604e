package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.Red.R;
import com.btalk.ui.control.BBActionBarButton;

final class UnlikedFilterButton extends BBActionBarButton {

	private final BTBuddyFlipView view;

	UnlikedFilterButton(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public int getDrawable() {
		return R.drawable.female_stroke_icon;
	}

	@Override
	public void doAction(View v) {
		view.showLookAroundFilter(null, v);
	}
}
