/*
 * Parses a memo string in TransferInfo's transfer format and reads its large flag.
 */
package com.btalk.bridge.richmessage;

import com.btalk.model.share.TransferInfo;

public final class RichMessage extends TransferInfo
{
    public RichMessage(String memo)
    {
        fromTransferString(memo);
    }

    public boolean isLargeImage()
    {
        // Only a stored value of exactly 1 counts as large.
        return getInt("large") == 1;
    }
}
