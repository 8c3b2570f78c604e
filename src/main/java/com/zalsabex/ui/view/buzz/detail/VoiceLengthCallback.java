/*
 * Takes a voice clip's length, delivered as Integer event data, and hands it to the detail view's
 * voice note widget together with the path fixed at construction.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.event.ChatEventObserver;

final class VoiceLengthCallback implements ChatEventObserver {
	final BTBuzzDetailView view;
	final String path;

	VoiceLengthCallback(BTBuzzDetailView view, String path) {
		this.view = view;
		this.path = path;
	}

	@Override
	public void onEvent(Object data) {
		view.voiceNoteView.setVoiceInfo(path, (Integer) data);
	}
}
