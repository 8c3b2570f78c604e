package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.Red.R;

final class UnlikedFilterButton extends DefaultFilterButton {

	UnlikedFilterButton(BTBuddyFlipView view) {
		super(view);
	}

	@Override
	public int getDrawable() {
		return R.drawable.female_stroke_icon;
	}
}
