/*
 * Hosts the flip view, passing the intent's user id, or -1 when that extra is missing.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.BBBaseActivity;

public class BTBuddyFlipActivity extends BBBaseActivity {

	@Override
	protected BBBaseActionView _createView() {
		return new BTBuddyFlipView(this, getIntent().getIntExtra("user_id", -1));
	}
}
