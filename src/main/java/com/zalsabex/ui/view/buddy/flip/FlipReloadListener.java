/*
 * Interface with the single reloadFlip callback.
 */
package com.zalsabex.ui.view.buddy.flip;

interface FlipReloadListener {
	void reloadFlip();
}
