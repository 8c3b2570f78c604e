/*
 * Stand-in for the server's flake pushes, which can't be had: hands a flake shower to the app as
 * the push would. Its image is a WebStub file.
 */
package com.btalk.stub;

import com.btalk.bean.BBFlakeInfo;
import com.btalk.manager.FlakeManager;

public final class FlakeServerStub
{
    public static void pushFlake(int id, String image, long endTime)
    {
        FlakeManager.getInstance().onFlakeReceived(new BBFlakeInfo(id, image, endTime));
    }
}
