/*
 * Contract for fetching a game's info by id and delivering it to a ChatEventObserver.
 */
package com.zalsabex.gameapi;

import com.btalk.event.ChatEventObserver;

public interface IGameAPI
{
    void getGameInfo(int gameId, ChatEventObserver callback);
}
