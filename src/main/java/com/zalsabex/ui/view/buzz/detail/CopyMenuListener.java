/*
 * Any menu choice copies the stored text to the clipboard as plain text with no label; the chosen
 * item is ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.btalk.ui.control.MenuItemClickListener;

final class CopyMenuListener implements MenuItemClickListener {
	final BTBuzzDetailView view;
	final String text;

	CopyMenuListener(BTBuzzDetailView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public void onMenuItemClick(Object item) {
		view.getContext().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
