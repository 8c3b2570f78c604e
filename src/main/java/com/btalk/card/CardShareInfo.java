/*
 * Reads a shared contact card's avatar and user ids as TransferInfo integers.
 */
package com.btalk.card;

import com.btalk.model.share.TransferInfo;

public final class CardShareInfo extends TransferInfo
{
    public int getAvatarId()
    {
        return getInt("avatar");
    }

    public int getUserId()
    {
        return getInt("user");
    }
}
