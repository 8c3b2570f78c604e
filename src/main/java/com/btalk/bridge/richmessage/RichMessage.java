package com.btalk.bridge.richmessage;

import com.btalk.model.share.TransferInfo;

/**
 * A link preview read from a media memo: title, description, image (large or small) and link.
 */
public final class RichMessage extends TransferInfo
{
    public RichMessage(String memo)
    {
        fromTransferString(memo);
    }

    public boolean isLargeImage()
    {
        return getInt("large") == 1;
    }
}
