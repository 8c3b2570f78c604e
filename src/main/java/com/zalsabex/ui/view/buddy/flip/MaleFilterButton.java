/*
 * Filter button that acts like the default one but shows the male icon.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.Red.R;

final class MaleFilterButton extends DefaultFilterButton {

	MaleFilterButton(BTBuddyFlipView view) {
		super(view);
	}

	@Override
	public int getDrawable() {
		return R.drawable.male_stroke_icon;
	}
}
