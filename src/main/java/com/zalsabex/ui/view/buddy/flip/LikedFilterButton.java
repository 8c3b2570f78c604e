package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.Red.R;

final class LikedFilterButton extends DefaultFilterButton {

	LikedFilterButton(BTBuddyFlipView view) {
		super(view);
	}

	@Override
	public int getDrawable() {
		return R.drawable.male_stroke_icon;
	}
}
