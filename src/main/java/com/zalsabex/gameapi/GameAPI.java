/*
 * Answers synchronously: a fresh EventSignal registers the callback and posts the stub's game
 * record for the id before the method returns.
 */
package com.zalsabex.gameapi;

import com.btalk.event.ChatEventObserver;
import com.btalk.event.EventSignal;
import com.btalk.stub.BuzzServerStub;

public final class GameAPI implements IGameAPI
{
    @Override
    public void getGameInfo(int gameId, ChatEventObserver callback)
    {
        EventSignal answer = new EventSignal();
        answer.register(callback);
        answer.post(BuzzServerStub.getInstance().getGame(gameId));
    }
}
