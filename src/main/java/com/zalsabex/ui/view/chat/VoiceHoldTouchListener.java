/*
 * Drives hold-to-record voice notes. A press starts recording, dragging shows whether releasing
 * would send or cancel, and lifting inside the button sends while lifting outside or a cancelled
 * gesture discards.
 */
package com.zalsabex.ui.view.chat;

import android.view.MotionEvent;
import android.view.View;

final class VoiceHoldTouchListener implements View.OnTouchListener
{
    final BTChatView view;

    VoiceHoldTouchListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        final int action = event.getAction();
        // The button's screen position is written into the chat view's shared positionBuffer so
        // raw screen coordinates become button-relative. For example, a button at (100, 500)
        // touched at raw (130, 520) gives x 30 and y 20.
        v.getLocationOnScreen(view.positionBuffer);
        final float x = event.getRawX() - view.positionBuffer[0];
        final float y = event.getRawY() - view.positionBuffer[1];
        // Inside covers the button's bounds, including the left and top edges but excluding the
        // right and bottom ones.
        final boolean inside = x >= 0 && y >= 0 && x < v.getWidth() && y < v.getHeight();
        // A hold begins only if startVoiceRecording reports success. Otherwise isVoiceHolding
        // stays false and the moves and lifts that follow are ignored.
        if (action == MotionEvent.ACTION_DOWN && view.startVoiceRecording())
        {
            view.isVoiceHolding = true;
            v.setSelected(true);
        }
        else if (view.isVoiceHolding && action == MotionEvent.ACTION_MOVE)
        {
            if (inside)
                view.showVoiceRecordingState();
            else
                view.showVoiceCancelState();
        }
        else if (view.isVoiceHolding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL))
        {
            view.isVoiceHolding = false;
            v.setSelected(false);
            // An ACTION_CANCEL always discards, even when the pointer is inside.
            if (inside && action == MotionEvent.ACTION_UP)
                view.stopVoiceRecording();
            else
                view.resetVoiceState();
        }
        // Returning true consumes every event, so the button keeps receiving the whole gesture.
        return true;
    }
}
