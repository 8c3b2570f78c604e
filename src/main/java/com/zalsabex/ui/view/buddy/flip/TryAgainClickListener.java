/*
 * Retry button whose click reloads the flip view.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

final class TryAgainClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	TryAgainClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.reloadFlip();
	}
}
