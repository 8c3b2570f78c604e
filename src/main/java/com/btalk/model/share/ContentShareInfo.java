/*
 * Shared content whose share type is read from key type, 0 if absent.
 */
package com.btalk.model.share;

public class ContentShareInfo extends TransferInfo
{
    public int getShareType()
    {
        return getInt("type");
    }
}
