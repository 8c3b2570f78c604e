/*
 * Opens the game recommendation's URL through the base link handling.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.model.share.GameRecommendInfo;

final class GameRecommendClickListener extends ContentShareClickListener {
	GameRecommendClickListener(BTBuzzDetailView view, GameRecommendInfo info) {
		super(view, info);
	}
}
