/*
 * Shows the from-game label once the game info reply arrives. Non-null data is formatted into the
 * label text and the label is made visible; null leaves the label unchanged. The share info passed
 * in is not kept.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.Red.R;
import com.btalk.event.ChatEventObserver;
import com.btalk.model.share.GameShareInfo;
import com.btalk.util.ResourceHelper;
import com.btalk.util.ViewHelper;

final class GameInfoCallback implements ChatEventObserver {
	final BTBuzzDetailView view;

	GameInfoCallback(BTBuzzDetailView view, GameShareInfo info) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		if (data != null) {
			ViewHelper.setText(view, R.id.dl_item_label, ResourceHelper.formatString(R.string.label_from_game, data));
			ViewHelper.setVisibility(view, R.id.dl_item_label, View.VISIBLE);
		}
	}
}
