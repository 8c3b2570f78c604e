package com.zalsabex.ui.view.buddy.flip;

import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.BBBaseActivity;

/**
 * Flip; the int extra "user_id" queues that person first.
 */
public class BTBuddyFlipActivity extends BBBaseActivity {

	@Override
	protected BBBaseActionView _createView() {
		int userId = getIntent().getIntExtra("user_id", -1);
		return userId == -1 ? new BTBuddyFlipView(this) : new BTBuddyFlipView(this, userId);
	}
}
