/*
 * Adds nothing to AvatarClickListener, so a tap on the user name acts the same as a tap on the
 * avatar.
 */
package com.zalsabex.ui.view.buzz.detail;

final class UserNameClickListener extends AvatarClickListener {
	UserNameClickListener(BTBuzzDetailView view) {
		super(view);
	}
}
