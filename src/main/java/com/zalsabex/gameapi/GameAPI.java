package com.zalsabex.gameapi;

import com.btalk.event.ChatEventObserver;
import com.btalk.loop.BBUILoop;
import com.btalk.stub.BuzzServerStub;

/**
 * The game service, asked through the server.
 */
public final class GameAPI implements IGameAPI
{
    @Override
    public void getGameInfo(int gameId, final ChatEventObserver callback)
    {
        final String name = BuzzServerStub.getInstance().getGame(gameId);
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onEvent(name);
            }
        });
    }
}
