package com.btalk.model.share;

/**
 * A web page or video shared into a post; share type -1 when only its link is known.
 */
public class ContentShareInfo extends TransferInfo
{
    public int getShareType()
    {
        return getInt("type");
    }
}
