/*
 * Forum share whose body is the content key, empty if absent.
 */
package com.btalk.model.share;

public final class ForumShareInfo extends TransferInfo
{
    public String getContent()
    {
        return get("content");
    }
}
