/*
 * Game share whose game id is key game, 0 if absent.
 */
package com.btalk.model.share;

public final class GameShareInfo extends TransferInfo
{
    public int getGameId()
    {
        return getInt("game");
    }
}
