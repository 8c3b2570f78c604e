/*
 * Filter button that acts like the default one but shows the female icon.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.Red.R;

final class FemaleFilterButton extends DefaultFilterButton {

	FemaleFilterButton(BTBuddyFlipView view) {
		super(view);
	}

	@Override
	public int getDrawable() {
		return R.drawable.female_stroke_icon;
	}
}
