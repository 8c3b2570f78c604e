/*
 * Turns a click on the card into a click on the info button, so the card runs whatever the info
 * button's listener does.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

final class FlipClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	FlipClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.infoButton.performClick();
	}
}
