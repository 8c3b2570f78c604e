package com.zalsabex.gameapi;

import com.btalk.event.ChatEventObserver;

public interface IGameAPI
{
    /** The callback gets the game's name on the UI loop, null for a game the service doesn't know. */
    void getGameInfo(int gameId, ChatEventObserver callback);
}
