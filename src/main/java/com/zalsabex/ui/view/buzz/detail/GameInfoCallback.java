package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.btalk.event.ChatEventObserver;
import com.btalk.model.share.GameShareInfo;
import com.btalk.util.ResourceHelper;

final class GameInfoCallback implements ChatEventObserver {
	final BTBuzzDetailView view;
	final GameShareInfo info;

	GameInfoCallback(BTBuzzDetailView view, GameShareInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onEvent(Object data) {
		if (data != null) {
			TextView label = (TextView) view.findViewById(R.id.dl_item_label);
			label.setText(ResourceHelper.formatString(R.string.label_from_game, data));
			label.setVisibility(View.VISIBLE);
		}
	}
}
