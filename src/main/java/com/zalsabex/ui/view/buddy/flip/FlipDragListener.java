/*
 * Interface with the single resetFlipView callback.
 */
package com.zalsabex.ui.view.buddy.flip;

interface FlipDragListener {
	void resetFlipView();
}
