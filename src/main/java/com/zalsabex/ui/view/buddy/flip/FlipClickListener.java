package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

final class FlipClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	FlipClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	/** Where dragging is unsupported a tap on the card shows the person, as the info button does. */
	@Override
	public void onClick(View v) {
		view.infoButton.performClick();
	}
}
